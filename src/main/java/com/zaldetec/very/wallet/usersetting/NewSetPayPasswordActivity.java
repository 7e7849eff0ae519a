/*
 * Sets the pay password. onCreate binds the form and pre-fills and locks the phone field when
 * prefs hold a telephone. It also wires listeners for the visibility toggle, the code button,
 * submit, the protocol link and the agreement checkbox. sendVerifyCode starts the button countdown
 * and posts the phone through LoginRequest under code 1003. submitPayPassword posts the phone,
 * code and both password entries through LoginRequestAlt under code 1014. Both requests report to
 * the shared requestListener.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

/**
 * 功能：设置支付密码
 */
public class NewSetPayPasswordActivity extends BaseActivity {

	private String telephone;

	EditText payPassword , payPassword2 ;
	EditText phoneInput, verifyInput;
	ImageView checkbox;
	private LinearLayout showPsdLayout;
	private LinearLayout bindPhoneLayout;
	private TextView bindPhoneText;
	GetValidateButton validateButton;
	private Button confirmButton;
	TextView xieyiText;
	ImageView xieyiCheckbox;

	/**
	 * The password starts hidden and the agreement starts accepted.
	 */
	boolean passwordVisible = false , agreed = true ;

	ResponseCallback requestListener = new SetPayPasswordCallback(this);
	Handler handler = new SetPayPasswordHandler(this);
	public static void launch(Context context) {
		context.startActivity(new Intent(context, NewSetPayPasswordActivity.class));
	}

	/**
	 * Both password entries and the verify code go only into gcdata. meng_data gets just the phone
	 * and the first entry as NUSRPWD.
	 */
	static void submitPayPassword(NewSetPayPasswordActivity activity, String uuid, String phone, String verifyCode,
			String password, String rePassword) {
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", uuid);
		data.put("pay_bind_tel", phone);
		data.put("verify", verifyCode);
		data.put("pay_password", password);
		data.put("rePay_Password", rePassword);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		accountData.put("USRMP", phone);
		accountData.put("NUSRPWD", password);
		params.put("meng_data", RequestBuilder.buildRequest(accountData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/service/user/set-pay-pwd/", activity.requestListener, 1014,
				params, true);
	}

	static void sendVerifyCode(NewSetPayPasswordActivity activity, String phone) {
		// The countdown starts before the request is built, so it runs whatever the post's
		// outcome.
		activity.validateButton.startCountdown();
		// Replaces the inherited params map on the activity, so earlier entries are not sent
		// again.
		activity.params = new HashMap<>();
		activity.params.put("telephone", phone);
		// Template "5" is passed through as-is; this request goes through LoginRequest, which
		// wraps the raw fields into gcdata itself.
		activity.params.put("template", "5");
		// The timestamp is System.currentTimeMillis() as text.
		activity.params.put("time", String.valueOf(System.currentTimeMillis()));
		LoginRequest.request(currentActivity, "https://api.example/service/user/telephone-verify/", activity.requestListener,
				1003, activity.params, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.new_set_paypassword);
		payPassword = (EditText) findViewById(R.id.set_pay_password);
		payPassword2 = (EditText) findViewById(R.id.set_pay_password2);
		phoneInput = (EditText) findViewById(R.id.set_pay_phone);
		validateButton = (GetValidateButton) findViewById(R.id.set_pay_password_validate_button);
		verifyInput = (EditText) findViewById(R.id.set_pay_verify);
		confirmButton = (Button) findViewById(R.id.set_pay_password_confirm);
		showPsdLayout = (LinearLayout) findViewById(R.id.set_pay_password_show_psd);
		checkbox = (ImageView) findViewById(R.id.set_pay_password_checkbox);
		bindPhoneLayout = (LinearLayout) findViewById(R.id.pay_password_bind_phone);
		bindPhoneText = (TextView) findViewById(R.id.tv_pay_password_bind_phone);
		xieyiText = (TextView) findViewById(R.id.to_xieyi);
		xieyiCheckbox = (ImageView) findViewById(R.id.btn_xieyi);

		// setFlags replaces all paint flags with the underline flag alone, so the protocol link is
		// drawn underlined.
		xieyiText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		setTitleText("设置支付密码");
		hideRightButton();

		// The empty default sends a missing number down the editable "绑定手机" branch.
		telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		if(telephone.equals("")) {
			phoneInput.setText("");
			// Focusable true lets the user type a number when none is stored.
			phoneInput.setFocusable(true);
			bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_center);
			bindPhoneText.setText("绑定手机");
		} else {
			phoneInput.setText(telephone);
			// Focusable false keeps the stored number from being edited, so the code and submit
			// use it as is.
			phoneInput.setFocusable(false);
			bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_single_pressed);
			bindPhoneText.setText("手机号已绑定");
		}
		// Each listener gets this activity so it can read the fields and update passwordVisible
		// and agreed.
		showPsdLayout.setOnClickListener(new PasswordVisibilityToggleListener(this));
		validateButton.setOnClickListener(new SendCodeClickListener(this));
		confirmButton.setOnClickListener(new SetPayPasswordSubmitListener(this));
		xieyiText.setOnClickListener(new ProtocolClickListener2(this));
		xieyiCheckbox.setOnClickListener(new AgreementCheckListener(this));
	}
}
