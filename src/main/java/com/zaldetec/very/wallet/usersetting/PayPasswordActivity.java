/*
 * Confirms a payment with the pay password. onCreate reads the order type, amount and
 * type-specific extras from the launching intent, shows the amount, and warns if the stored
 * balance is too low. The user can switch the payment source through a selection screen; its
 * result arrives in onActivityResult and updates payType, bankNo and the label. Six methods build
 * payment requests for different kinds of order, read their state from the activity's fields, and
 * report to the shared httpListener, each with its own request number.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordActivity extends BaseActivity {

	/**
	 * Starts true. warnIfBalanceShort sets it false, and only the bank and "alipay" branches of
	 * onActivityResult set it back to true.
	 */
	boolean balanceEnough = true;
	TextView moneyView, forgetPwdView, payTypeText, surplusEnoughView;
	EditText pwdInput;
	Button payButton, cancelButton;
	LinearLayout payTypeLayout;
	/**
	 * payType starts as "surplus", a payment from the balance, and onActivityResult switches it to
	 * "bank" or "alipay". The phone, lottery, transfer and VIP methods add bank fields only when
	 * it is "bank".
	 */
	String money, orderSn, uuid, userPhone, toPhone, orderType = "",
			payType = "surplus",bankNo = "", bankName = "", cardEndNum = "", cardType = "", extra = "",thirdOrderSn;
	boolean flagO = true;
	Handler resultHandler = new PayResultHandler(this);
	protected AlertDialog dialog = null;
	ResponseCallback httpListener = new PayPasswordCallback(this);
	private String sessionId;

	// Pays a phone top-up order
	static void payPhoneCharge(PayPasswordActivity activity, String payPassword, String orderSn) {
		// Sent as plain params through LoginRequest rather than wrapped in a signed gcdata query
		// like the LoginRequestAlt methods. third_order_sn comes from the extra read for "phone"
		// orders.
		Map params = new HashMap();
		params.put("uuid", activity.uuid);
		params.put("pay_password", payPassword);
		params.put("order_sn", orderSn);
		params.put("pay_type", activity.payType);
		if (activity.payType.equals("bank")) {
			params.put("bank_no", activity.bankNo);
		}
		params.put("third_order_sn", activity.thirdOrderSn);
		LoginRequest.request(activity, "https://api.example/app/pay/tel-charge-step3/",
				activity.httpListener, 1072, params, true);
	}

	// Recharges the wallet from a bank card
	static void quickRecharge(PayPasswordActivity activity, String payMoney, String bankCardNo, String payPassword) {
		// pay_money and TXAMT carry the same amount, and PRDORDTYPE "1" and TXCHANNEL "3" are
		// fixed for every recharge.
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", activity.uuid);
		gcData.put("pay_money", payMoney);
		gcData.put("phone", activity.userPhone);
		content.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		HashMap mengData = new HashMap();
		mengData.put("PRDORDTYPE", "1");
		mengData.put("TXCHANNEL", "3");
		mengData.put("BANKCARDNO", bankCardNo);
		mengData.put("PAYPWD", payPassword);
		mengData.put("TXAMT", payMoney);
		mengData.put("USRMP", activity.userPhone);
		mengData.put("FILED", "非常钱包充值");
		content.put("meng_data", RequestBuilder.buildRequest(mengData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/app/meng-order/recharge/",
				activity.httpListener, 1081, content, true);
	}

	// Pays a lottery bet order
	static void payLotteryBet(PayPasswordActivity activity, String payPassword, String orderSn) {
		// Same shape as payPhoneCharge, only without third_order_sn and with its own endpoint and
		// request number.
		Map params = new HashMap();
		params.put("uuid", activity.uuid);
		params.put("pay_password", payPassword);
		params.put("order_sn", orderSn);
		params.put("pay_type", activity.payType);
		if (activity.payType.equals("bank")) {
			params.put("bank_no", activity.bankNo);
		}
		LoginRequest.request(activity, "https://api.example/app/lottery/general-bet-two/",
				activity.httpListener, 1055, params, true);
	}

	// Pays a transfer order, by bank card or from the balance
	static void payTransfer(PayPasswordActivity activity, String orderSn, String payPassword) {
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("order_sn", orderSn);
		gcData.put("pay_password", payPassword);
		gcData.put("uuid", activity.uuid);
		gcData.put("pay_type", activity.payType);
		content.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		HashMap mengData = new HashMap();
		// PRDORDTYPE is "4" for transfers. A bank payment sends PAYTYPE "02" with the card number;
		// a balance payment sends "01".
		mengData.put("PRDORDTYPE", "4");
		if (activity.payType.equals("bank")) {
			mengData.put("PAYTYPE", "02");
			mengData.put("BANKNO", activity.bankNo);
			mengData.put("FILED", "非常钱包快捷支付");
		} else {
			mengData.put("PAYTYPE", "01");
			mengData.put("FILED", "非常钱包余额转账");
		}
		mengData.put("USRMP", activity.userPhone);
		mengData.put("PAYPWD", payPassword);
		// TGETACCNO and TXAMT come from the to_phone and money extras read in onCreate.
		mengData.put("TGETACCNO", activity.toPhone);
		mengData.put("TXAMT", activity.money);
		// The current time in milliseconds as a decimal string, so the value differs between
		// calls.
		mengData.put("VERIFYCODE", String.valueOf(System.currentTimeMillis()));
		content.put("meng_data", RequestBuilder.buildRequest(mengData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/app/meng-order/transfer-two/",
				activity.httpListener, 1066, content, true);
	}

	// Pays a VIP card order
	static void payVipCard(PayPasswordActivity activity, String payPassword, String orderSn) {
		// Sends only a signed gcdata part, with no meng_data.
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", activity.uuid);
		gcData.put("password", payPassword);
		gcData.put("order_sn", orderSn);
		gcData.put("price", activity.money);
		gcData.put("pay_type", activity.payType);
		if (activity.payType.equals("bank")) {
			gcData.put("bank_no", activity.bankNo);
		}
		content.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		LoginRequestAlt.request(activity, "https://api.example/app/vip-card/pay-order/",
				activity.httpListener, 1087, content, true);
	}

	@Override
	public final void showToast(String s) {
		Toast.makeText(PayPasswordActivity.this, s, Toast.LENGTH_SHORT).show();
	}

	public final void payOrder(String payPassword) {
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", uuid);
		gcData.put("order_sn", orderSn);
		gcData.put("price", money);
		gcData.put("pay_type", payType);
		gcData.put("password", payPassword);
		// Unlike the other builders, bank_no is always sent, as the empty default when no card was
		// chosen. session_id is the value read only for "sdk_shop_pay" orders.
		gcData.put("bank_no", bankNo);
		gcData.put("session_id", sessionId);
		Activity activity = currentActivity;
		String query = SignedQueryBuilder.buildSignedQuery(gcData);
		content.put("gcdata", query);

		LoginRequestAlt.request(currentActivity, "https://api.example/app/sdk/pay-order/",
				httpListener, 2002, content,
				true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every branch needs request code 2729, and the result code picks the source: 33339 a bank
		// card, 33338 the balance, 33337 the "alipay" type. Any other result leaves the current
		// selection unchanged.
		if (2729 == requestCode
				&& resultCode == 33339) {
			bankNo = data.getStringExtra("cardNum");
			cardEndNum = data.getStringExtra("endNum");
			bankName = data.getStringExtra("bankName");
			cardType = data.getStringExtra("cardType");
			payType = "bank";
			// Card type "01" is labelled as a savings card and anything else as a credit card. For
			// example, end number "1234" gives the bank name, the card kind, then "(尾号1234)".
			if (cardType.equals("01"))
				payTypeText.setText(bankName + "储蓄卡" + "(尾号" + cardEndNum + ")");
			else
				payTypeText.setText(bankName + "信用卡" + "(尾号" + cardEndNum + ")");
			surplusEnoughView.setVisibility(View.INVISIBLE);
			// A card payment does not draw on the balance, so the shortfall warning is hidden and
			// the flag is reset.
			balanceEnough = true;
		} else if (2729 == requestCode
				&& resultCode == 33338) {
			// Choosing the balance again rechecks it against the amount.
			payType = "surplus";
			payTypeText.setText("余额支付");
			warnIfBalanceShort();
		} else if (2729 == requestCode
				&& resultCode == 33337) {
			payType = "alipay";
			payTypeText.setText("单位宝支付");
			surplusEnoughView.setVisibility(View.INVISIBLE);
			balanceEnough = true;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_password);
		uuid = PennyPrefs.getString(this, "user_uuid", "");
		userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");

		// Each order type reads the extras its request method later needs. "quick_recharge" reads
		// nothing beyond money, and any unlisted type leaves orderSn null.
		orderType = getIntent().getStringExtra("orderType");
		money = getIntent().getStringExtra("money");
		if (orderType.equals("transfer")) {
			orderSn = getIntent().getStringExtra("orderSn");
			toPhone = getIntent().getStringExtra("to_phone");
		} else if (orderType.equals("phone")) {
			orderSn = getIntent().getStringExtra("orderSn");
			thirdOrderSn = getIntent().getStringExtra("third_order_sn");
		} else if (orderType.equals("lottery")) {
			orderSn = getIntent().getStringExtra("orderSn");
		} else if (orderType.equals("quick_recharge")) {

		} else if (orderType.equals("shop_pay")) {
			orderSn = getIntent().getStringExtra("orderSn");
		} else if (orderType.equals("sdk_shop_pay")) {
			orderSn = getIntent().getStringExtra("orderSn");
			sessionId = getIntent().getStringExtra("session_id");
		}
		moneyView = (TextView) findViewById(R.id.number);
		forgetPwdView = (TextView) findViewById(R.id.foget_pwd);
		pwdInput = (EditText) findViewById(R.id.edit_pwd);
		payButton = (Button) findViewById(R.id.btn_zhifu);
		cancelButton = (Button) findViewById(R.id.btn_zhifu_cancle);
		payTypeLayout = (LinearLayout) findViewById(R.id.paytype_layout);
		payTypeText = (TextView) findViewById(R.id.paytype);
		// The amount is shown exactly as passed in the intent, followed by the currency unit.
		moneyView.setText(money + " 元");
		surplusEnoughView = (TextView) findViewById(R.id.sur_enough);
		surplusEnoughView.setVisibility(View.INVISIBLE);
		forgetPwdView.setOnClickListener(new OpenFindPasswordListener(this));
		cancelButton.setOnClickListener(new BillBackClickListener(this));
		payButton.setOnClickListener(new PayConfirmClickListener(this));
		payTypeLayout.setOnClickListener(new PayTypeSelectClickListener(this));
		// Runs while payType still has its "surplus" default, so a short balance is flagged on
		// first display.
		warnIfBalanceShort();
	}

	/** Shows the shortfall warning and blocks a balance payment when the stored balance is below the amount. */
	private void warnIfBalanceShort() {
		// Both values are parsed as floats, and the balance defaults to "0.00" when none is
		// stored. For example, balance "30.50" and money "50" give 30.5 < 50, so the warning shows
		// and balanceEnough becomes false; an equal or larger balance changes nothing. A
		// non-numeric string throws NumberFormatException.
		float userSureplu = Float.valueOf(PennyPrefs.getString(
				currentActivity, "user_surplus", "0.00"));
		if (userSureplu < Float.valueOf(money)) {
			surplusEnoughView.setVisibility(View.VISIBLE);
			balanceEnough = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the app-wide payingFromBillDetail whenever this screen is destroyed.
		MyApplication.payingFromBillDetail = false;
	}
}
