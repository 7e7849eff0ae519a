/*
 * Collects the pay password for one money operation and sends it with that operation's request.
 * onCreate fills fields from the intent extra "type": "1" supplies the card and branch fields that
 * bindBankCard sends, "2" the card and amount used by withdraw, and "3" the recipient, amount and
 * order number used by transfer. "4" and "5" fill cash-in and cash-out fields. Each of the five
 * static helpers builds a signed gcdata query and a RequestBuilder meng_data block, then posts
 * through LoginRequestAlt with its own request code (1012, 1051, 1062, 1063, 1066). Replies go to
 * the shared requestListener. All five read payPassword, so it must hold the entered password
 * before any of them runs.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

/**
 * 功能：输入支付密码并提交对应业务请求
 */

public class NewPayPasswordActivity extends BaseActivity {

	EditText passwordInput ;

	Button payButton ,cancelButton ; 
	TextView forgetPasswordText;

	Handler handler = new NewPayPasswordHandler(this);
	ResponseCallback requestListener = new NewPayPasswordCallback(this);

	String cardNumber,provinceId,cityId,branchName , realName , defaultType = "2" , telephone;
	String uuid;
	String payPassword,orderSn,remark = "",amount;
	String extraInfo = "" , subTitle = "";
	String payType , toPhone , toName , toMoney , cashinType,cashinCardNo,cashinMoney,bankCode,bankCardType , cashoutMoney;
	// Filled from the replies: cash-in (calculate, provide) and card binding (bak_seq, cangrant, grantstatus).
	String calculate, provide, bakSeq, canGrant, grantStatus;

	boolean passwordRequired = true;

	/**
	 * Takes amount and invest type as arguments instead of reading fields. The amount goes to
	 * gcdata as money and to the account block as AMT. Replies arrive under request code 1063.
	 */
	static void sellFinancial(NewPayPasswordActivity activity, String uuid, String money, String investType) {
		String phone = PennyPrefs.getString(NewPayPasswordActivity.currentActivity, "user_telephone", "");
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", uuid);
		data.put("money", money);
		data.put("invest_type", investType);
		Activity current = NewPayPasswordActivity.currentActivity;
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("USRMP", phone);
		// PAYTYPE is fixed at "01" and CUROUTTYPE at "00" here, while FLAG repeats investType.
		accountData.put("PAYTYPE", "01");
		accountData.put("PAYPWD", activity.payPassword);
		accountData.put("AMT", money);
		accountData.put("CUROUTTYPE", "00");
		accountData.put("FLAG", investType);
		params.put("meng_data", RequestBuilder.buildRequest(accountData, NewPayPasswordActivity.currentActivity));
		LoginRequestAlt.request(NewPayPasswordActivity.currentActivity,
				"https://api.example/service/financial/sell-financial", activity.requestListener, 1063, params, true);
	}

	/**
	 * Unlike sellFinancial, gcdata also carries pay_type, and the account block names the amount
	 * PAYAMT and the type INVESTTYPE. Request code 1062.
	 */
	static void buyFinancial(NewPayPasswordActivity activity, String uuid, String payWay, String money, String investType) {
		String phone = PennyPrefs.getString(NewPayPasswordActivity.currentActivity, "user_telephone", "");
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", uuid);
		data.put("money", money);
		data.put("pay_type", payWay);
		data.put("invest_type", investType);
		Activity current = NewPayPasswordActivity.currentActivity;
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("USRMP", phone);
		// 余额支付为01，其他方式为02
		if (payWay.equals("surplus")) {
			accountData.put("PAYTYPE", "01");
		} else {
			accountData.put("PAYTYPE", "02");
		}
		accountData.put("PAYPWD", activity.payPassword);
		accountData.put("PAYAMT", money);
		accountData.put("INVESTTYPE", investType);
		params.put("meng_data", RequestBuilder.buildRequest(accountData, NewPayPasswordActivity.currentActivity));
		LoginRequestAlt.request(NewPayPasswordActivity.currentActivity,
				"https://api.example/service/financial/buy-financial", activity.requestListener, 1062, params, true);
	}

	/**
	 * Reads cardNumber, provinceId, cityId and branchName from the type "1" extras, and realName
	 * from prefs in onCreate. The stored phone goes into both blocks. Request code 1012.
	 */
	static void bindBankCard(NewPayPasswordActivity activity) {
		String phone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", activity.uuid);
		data.put("bankcard_no", activity.cardNumber);
		data.put("telephone", phone);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("USRMP", phone);
		accountData.put("BANKCARDNO", activity.cardNumber);
		accountData.put("PAYPWD", activity.payPassword);
		accountData.put("BANKUSRNAME", activity.realName);
		accountData.put("OPEN_BANK_PROVINCE", activity.provinceId);
		accountData.put("OPEN_BANK_CITY", activity.cityId);
		accountData.put("BRANCH_NAME", activity.branchName);
		params.put("meng_data", RequestBuilder.buildRequest(accountData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/service/meng-bank-card/bind/", activity.requestListener,
				1012, params, true);
	}

	/**
	 * Uses cardNumber and amount from the type "2" extras. The holder name is read again from the
	 * same user_realname key that fills realName. Request code 1051.
	 */
	static void withdraw(NewPayPasswordActivity activity) {
		String phone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		String name = PennyPrefs.getString(currentActivity, "user_realname", "");
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", activity.uuid);
		data.put("money", activity.amount);
		data.put("phone", phone);
		data.put("bank_no", activity.cardNumber);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("USRMP", phone);
		// PRDORDTYPE is "3" here and "4" in transfer, and it is the only field that marks the
		// order kind in these two account blocks.
		accountData.put("PRDORDTYPE", "3");
		accountData.put("PAY_PW", activity.payPassword);
		accountData.put("BANKPAYUSERNM", name);
		accountData.put("BANKPAYACNO", activity.cardNumber);
		accountData.put("TXAMT", activity.amount);
		accountData.put("FILED", "0");
		params.put("meng_data", RequestBuilder.buildRequest(accountData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/service/meng-order/mention/", activity.requestListener,
				1051, params, true);
	}

	/**
	 * gcdata carries the order number and the pay password itself. The uuid is re-read from prefs
	 * key user_uuid instead of using the uuid field, although both come from the same key.
	 */
	static void transfer(NewPayPasswordActivity activity) {
		String phone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		PennyPrefs.getString(currentActivity, "user_surplus", "");
		String userUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("order_sn", activity.orderSn);
		data.put("pay_password", activity.payPassword);
		data.put("uuid", userUuid);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("PRDORDTYPE", "4");
		accountData.put("USRMP", phone);
		accountData.put("PAYPWD", activity.payPassword);
		// Recipient phone and amount come from the type "3" extras to_phone and to_money.
		accountData.put("TGETACCNO", activity.toPhone);
		accountData.put("TXAMT", activity.toMoney);
		accountData.put("FILED", "非常钱包余额转账");
		// VERIFYCODE holds the current time in milliseconds, not a code the user typed.
		accountData.put("VERIFYCODE", String.valueOf(System.currentTimeMillis()));
		params.put("meng_data", RequestBuilder.buildRequest(accountData, activity));
		// Request code 1066 identifies this reply in requestListener.
		LoginRequestAlt.request(currentActivity, "https://api.example/service/meng-order/transfer-two/",
				activity.requestListener, 1066, params, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_pay_password);

		// Empty-string defaults mean missing prefs leave these fields empty rather than null.
		uuid= PennyPrefs.getString(this, "user_uuid","");
		realName= PennyPrefs.getString(this, "user_realname","");
		telephone= PennyPrefs.getString(this, "user_telephone","");

		passwordInput = (EditText)findViewById(R.id.edit_pwd);
		payButton = (Button)findViewById(R.id.btn_zhifu);
		cancelButton = (Button)findViewById(R.id.btn_zhifu_cancle);
		forgetPasswordText = (TextView) findViewById(R.id.foget_pwd) ;
		
		forgetPasswordText.setOnClickListener(new FindPayPasswordClickListener(this));
		cancelButton.setOnClickListener(new CloseClickListener(this));
		payButton.setOnClickListener(new PayPasswordSubmitListener(this));

		 // The type extra must be present, since equals is called on it directly.
		 payType = getIntent().getStringExtra("type");

		 // Only the matching branch's fields are filled. The others stay null, and an unrecognised
		 // type fills none.
		 if(payType.equals("1")){
			 cardNumber = getIntent().getStringExtra("cardNumber");
			 provinceId = getIntent().getStringExtra("provinceId");
			 cityId = getIntent().getStringExtra("cityId");
			 branchName = getIntent().getStringExtra("cardbranch");

		 }else if(payType.equals("2")){
			 cardNumber = getIntent().getStringExtra("cardNumber");
			 amount = getIntent().getStringExtra("money");

		 }else if (payType.equals("3")){
			 toPhone = getIntent().getStringExtra("to_phone");
			 toName = getIntent().getStringExtra("to_name");
			 toMoney = getIntent().getStringExtra("to_money");
			 orderSn = getIntent().getStringExtra("order_sn");

		 }else if (payType.equals("4")){
			 cashinType =getIntent().getStringExtra("cashin_type");
			 cashinCardNo =getIntent().getStringExtra("cashin_cardno");
			 cashinMoney =getIntent().getStringExtra("cashin_money");

		 }else if (payType.equals("5")){
			 cashoutMoney =getIntent().getStringExtra("cashout_money");
		 }

	}

}
