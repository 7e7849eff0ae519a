/*
 * Shows the password step of an SDK payment: the order amount from WalletPay.orderInfo, the masked
 * phone from SessionInfo and the chosen payment method, and hands the password, method picker,
 * forgot-password and back actions to separate listener classes. State flows through static
 * session fields. For a logged-in user, onCreate loads SessionInfo from preferences and then posts
 * the order; for other users it takes the card details from the launch intent. Changing the method
 * happens in another screen, and its result code, handled in onActivityResult, switches payType
 * between bank, surplus and alipay and refreshes the label and the low-balance hint.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class SDKPayPasswordActivity extends BaseActivity {
	private Button cancelButton;
	private Button payButton;
	TextView phoneTextView;
	TextView moneyTextView;
	TextView payTypeTextView;
	TextView forgetPwdTextView;
	TextView surplusTextView;
	RelativeLayout payTypeLayout;
	EditText pwdEditText;
	/**
	 * Starts as surplus and is changed to bank or alipay, either by the launch extras or by
	 * onActivityResult; onCreate compares it with bank to choose the card label.
	 */
	String payType = "surplus";
	String cardNum = "";
	String bankName = "";
	String endNum = "";
	String cardType = "";
	/**
	 * Replies to SdkRequests calls reach this handler wrapped in HandlerCallback.
	 */
	Handler handler = new PayPwdHandler(this);
	boolean isLogin = false;
	private String phone = "";
	protected AlertDialog alertDialog = null;
    
	public static void start(Context paramContext) {
		paramContext.startActivity(new Intent(paramContext,SDKPayPasswordActivity.class));
	}
	
	protected void onActivityResult(int paramInt1, int paramInt2,
			Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Only request code 200 is handled, and the result code picks the method: 33339 sets bank,
		// 33338 sets surplus and 33337 sets alipay. Any other code leaves the current choice as it
		// was.
		if ((200 == paramInt1) && (paramInt2 == 33339)) {
			// The card result carries cardNum, endNum, bankName and cardType extras, and cardType
			// must be present because equals is called on it.
			this.cardNum = paramIntent.getStringExtra("cardNum");
			this.endNum = paramIntent.getStringExtra("endNum");
			this.bankName = paramIntent.getStringExtra("bankName");
			this.cardType = paramIntent.getStringExtra("cardType");
			this.payType = "bank";
			// Card type 01 gets the 储蓄卡 label and every other value gets the 信用卡 label, each
			// followed by the last digits; bank X with endNum 1234 shows X储蓄卡(尾号1234).
			if (this.cardType.equals("01"))
				this.payTypeTextView.setText(this.bankName + "储蓄卡(尾号"
						+ this.endNum + ")");
			else {
				this.payTypeTextView.setText(this.bankName + "信用卡(尾号"
						+ this.endNum + ")");
			}
			this.surplusTextView.setVisibility(View.GONE);
		} else if ((200 == paramInt1) && (paramInt2 == 33338)) {
			this.payType = "surplus";
			this.payTypeTextView.setText("余额支付");
			// Both strings are parsed as floats, so each must be numeric; with money 5.00 and
			// payPrice 12.50 the hint appears, and this branch only ever shows the hint, never
			// hides it.
			if (Float.valueOf(SessionInfo.money).floatValue() < Float.valueOf(
					WalletPay.orderInfo.payPrice).floatValue()) {
				this.surplusTextView.setVisibility(View.VISIBLE);
			}
		} else if ((200 == paramInt1) && (paramInt2 == 33337)) {
			this.payType = "alipay";
			this.payTypeTextView.setText("单位宝支付");
			this.surplusTextView.setVisibility(View.GONE);
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.sdk_pay_password_layout);
		// Read first because both the intent-extras branch and the session loading below depend on
		// it; a missing preference counts as not logged in.
		this.isLogin = PennyPrefs.getBoolean(this,
				"user_islogin", Boolean.valueOf(false));
		// a logged-in user comes without the card extras; isUser is still the last SDK session's until the order is placed
		if (!this.isLogin && (!TextUtils.isEmpty(SessionInfo.isUser))
				&& (SessionInfo.isUser.equals("0"))) {
			this.cardNum = getIntent().getStringExtra("bank_no");
			this.endNum = getIntent().getStringExtra("end_no");
			this.bankName = getIntent().getStringExtra("bankName");
			this.cardType = getIntent().getStringExtra("cardtype");
			this.payType = getIntent().getStringExtra("paytype");
		}
		this.phoneTextView = ((TextView) findViewById(R.id.phone_tv));// 用户名
		this.moneyTextView = ((TextView) findViewById(R.id.money_tv));// 付款金额
		this.payTypeTextView = ((TextView) findViewById(R.id.paytype_tv));// 支付方式
		this.payTypeLayout = ((RelativeLayout) findViewById(R.id.paytype_layout));// 支付方式按钮
		this.pwdEditText = ((EditText) findViewById(R.id.edit_pwd));// 支付密码
		this.cancelButton = ((Button) findViewById(R.id.btn_cancle));// 取消按钮
		this.payButton = ((Button) findViewById(R.id.btn_zhifu));// 支付
		this.forgetPwdTextView = ((TextView) findViewById(R.id.foget_pwd_tv));// 忘记密码
		this.surplusTextView = ((TextView) findViewById(R.id.surplus_tv));// 余额不足提示
		if (this.isLogin) {
			// For a logged-in user the session fields are refilled from preferences before any of
			// them is displayed or compared, defaulting to 0.00 for the balance and to empty
			// strings otherwise.
			SessionInfo.money = PennyPrefs.getString(this.currentActivity,
					"user_surplus", "0.00");
			SessionInfo.telephone = PennyPrefs.getString(this.currentActivity,
					"user_telephone", "");
			SessionInfo.uuid = PennyPrefs.getString(this.currentActivity,
					"user_uuid", "");
			this.phone = SessionInfo.telephone;
		}
		// 订单金额
		this.moneyTextView
				.setText(WalletPay.orderInfo.payPrice+"元");
		Log.e("SDK", "SDKUserInfo.SDKMobile:" + SessionInfo.telephone
				+ " phone:" + this.phone);
		this.phone = SessionInfo.telephone;
		// Masks the middle of the number, so 12345678901 becomes 123****8901; the number needs at
		// least 7 characters or substring throws.
		this.phoneTextView.setText(new StringBuilder(String.valueOf(this.phone
				.substring(0, 3))).append("****").append(this.phone.substring(7))
				.toString());
		// payType is compared with equals, so the paytype extra must be present whenever the
		// intent-extras branch above has run.
		if (this.payType.equals("bank")) {
			if (this.cardType.equals("01"))
				this.payTypeTextView.setText(this.bankName + "储蓄卡(尾号"
						+ this.endNum + ")");
			else
				this.payTypeTextView.setText(this.bankName + "信用卡(尾号"
						+ this.endNum + ")");
		}
		// Hidden by default; it is shown again at the end only for a user who is not logged in,
		// has isUser 1 and has a balance below the order price.
		this.surplusTextView.setVisibility(View.GONE);

		this.forgetPwdTextView.setOnClickListener(new PayPwdForgotClick(this));
		this.payTypeLayout.setOnClickListener(new PayPwdSelectTypeClick(this));
		this.cancelButton.setOnClickListener(new PayPwdHideKeyboardClick(this));
		this.payButton.setOnClickListener(new PayPasswordSubmitListener(this));
		this.gestureDisabled = true;
		this.getLeftImageButton().setOnClickListener(new PayPasswordBackClickListener(this));
		this.phone = SessionInfo.telephone;
		// A logged-in user's order is posted at once with the telephone, and the reply goes to the
		// handler; in the other cases no request is made here.
		if (this.isLogin)
			SdkRequests.postOrderLoggedIn(this.currentActivity,
					new HandlerCallback(this.handler),
					SessionInfo.telephone);
		else if ((SessionInfo.isUser.equals("1"))
				&& (Float.valueOf(SessionInfo.money).floatValue() < Float
						.valueOf(WalletPay.orderInfo.payPrice).floatValue()))
			this.surplusTextView.setVisibility(View.VISIBLE);
	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
			CommonDialog.showCancelPayDialog(this);
		// the cancel dialog decides whether to leave, as on the other SDK screens
		return false;
	}

}
