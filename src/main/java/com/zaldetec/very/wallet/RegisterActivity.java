/*
 * Runs the phone registration screen: wires listeners onto its views, sends verification-code,
 * register and login requests, and reacts to their results. Every request reports to
 * responseCallback with a request code (1001 login, 1002 register, 1003 verification code), which
 * posts a Message to handler so the UI work runs on the thread that built the activity. A
 * successful register triggers an automatic login with the phone and password held in pendingPhone
 * and pendingPassword, and a successful login opens a dialog offering to complete the user's info.
 */
package com.zaldetec.very.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {

	private LinearLayout passwordLayout;

	private Button registerButton;
	
	GetValidateButton validateButton;

	ImageView showPasswordCheckbox;

	ImageView agreementCheckbox;

	TextView agreementLink;

	ImageButton passwordShowButton;

	EditText verifyCodeInput, passwordInput, confirmPasswordInput,
			accountInput, phoneInput;
	
	/**
	 * Set by RegisterSubmitListener just before the register request is sent and read back by
	 * RegisterHandler to log in once registration succeeds.
	 */
	String pendingPhone, pendingPassword;

	/**
	 * Shared by PasswordVisibilityListener and PasswordEyeListener; false means both password
	 * fields are masked.
	 */
	boolean passwordVisible = false;

	/**
	 * Starts true, so the agreement counts as accepted until the user taps the checkbox off.
	 */
	boolean agreedToTerms = true;

	/**
	 * Built during field initialisation, so it is bound to the Looper of the thread creating the
	 * activity and handles messages there.
	 */
	Handler handler = new RegisterHandler(this);

	ResponseCallback responseCallback = new RegisterResponseCallback(this);

	public static void start(Context context) {
		Intent intent = new Intent(context, RegisterActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Sends a login as request code 1001: a signed gcdata query of name, op and, only when
	 * pushUserId is non-null and non-empty, device_token, plus a meng_data payload built from
	 * phone and password.
	 */
	static void login(RegisterActivity activity, String phone, String password) {
		HashMap hashMap = new HashMap();
		HashMap hashMap2 = new HashMap();
		hashMap2.put("name", phone);
		if (!(MyApplication.pushUserId == null || MyApplication.pushUserId.equals(""))) {
			hashMap2.put("device_token", MyApplication.pushUserId);
		}
		hashMap2.put("op", "1");
		hashMap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashMap2));
		HashMap hashMap3 = new HashMap();
		hashMap3.put("USRMP", phone);
		hashMap3.put("USRPWD", password);
		hashMap.put("meng_data", RequestBuilder.buildRequest(hashMap3, activity));
		LoginRequestAlt.request(activity, "http://api.example/service/user/login/", activity.responseCallback, 1001, hashMap, true);
	}

	/**
	 * Sends registration as request code 1002; the phone doubles as username, and three encoded
	 * fields go out: gcdata signed with the verify code, meng_data carrying the password, and
	 * meng_info_data with only the phone, plus the current time in milliseconds.
	 */
	static void register(RegisterActivity activity, String password, String verifyCode, String phone) {
		HashMap hashMap = new HashMap();
		HashMap hashMap2 = new HashMap();
		hashMap2.put("username", phone);
		hashMap2.put("telephone", phone);
		hashMap2.put("verify", verifyCode);
		hashMap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashMap2));
		HashMap hashMap3 = new HashMap();
		hashMap3.put("USERNAME", phone);
		hashMap3.put("USRMP", phone);
		hashMap3.put("USRPWD", password);
		hashMap.put("meng_data", RequestBuilder.buildRequest(hashMap3, activity));
		HashMap hashMap4 = new HashMap();
		hashMap4.put("USRMP", phone);
		hashMap.put("meng_info_data", RequestBuilder.buildRequest(hashMap4, activity));
		hashMap.put("time", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
		LoginRequestAlt.request(currentActivity, "http://api.example/service/user/register/", activity.responseCallback, 1002, hashMap, true);
	}

	static void requestVerifyCode(RegisterActivity activity, String phone) {
		// The countdown starts before the request is sent, whether or not the request later
		// succeeds.
		activity.validateButton.startCountdown();
		// Replaces the inherited params map on each call, so fields from an earlier request are
		// not carried over.
		activity.params = new HashMap();
		activity.params.put("telephone", phone);
		activity.params.put("template", "7");
		activity.params.put("time", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
		LoginRequest.request(currentActivity, "http://api.example/service/user/telephone-verify/", activity.responseCallback, 1003, activity.params, true);
	}

	/**
	 * Shows a two-button dialog after a successful login; cancel goes to ExitDialogClickListener
	 * and confirm to CompleteInfoDialogListener, both holding the dialog so they can close it.
	 */
	public void showCompleteInfoDialog() {
		AlertDialog builder = new AlertDialog.Builder(this).create();
		// show() comes before setContentView because an AlertDialog builds its default content
		// while first showing; a layout set earlier would be replaced by it.
		builder.show();
		Window window = builder.getWindow();
		window.setContentView(R.layout.common_dialog);
		TextView mesTextView = (TextView) window.findViewById(R.id.content);
		window.findViewById(R.id.title);
		Button btnCancel = (Button) window.findViewById(R.id.btn_left);
		Button btnConfirm = (Button) window.findViewById(R.id.btn_right);
		mesTextView.setText("登陆成功，是否完善信息");
		btnCancel.setText("取消");
		btnConfirm.setText("完善");
		btnCancel.setOnClickListener(new ExitDialogClickListener(this, builder));
		btnConfirm.setOnClickListener(new CompleteInfoDialogListener(this,
				builder));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated before the findViewById calls below, which would otherwise
		// return null.
		inflateContentLayout(R.layout.new_activity_register);

		validateButton = (GetValidateButton) this.findViewById(R.id.validate_button);
		phoneInput = (EditText) this.findViewById(R.id.register_et_phone);
		registerButton = (Button) this
				.findViewById(R.id.register_registering_button);
		verifyCodeInput = (EditText) this.findViewById(R.id.register_et_verify);
		accountInput = (EditText) this.findViewById(R.id.register_et_account);
		passwordInput = (EditText) this.findViewById(R.id.register_et_password);
		confirmPasswordInput = (EditText) this
				.findViewById(R.id.register_et_password_2);

		passwordLayout = (LinearLayout) this.findViewById(R.id.show_psd);
		showPasswordCheckbox = (ImageView) this
				.findViewById(R.id.show_psd_checkbox);
		agreementLink = (TextView) this.findViewById(R.id.to_xieyi);
		agreementCheckbox = (ImageView) this.findViewById(R.id.btn_xieyi);
		// Sets the underline flag on the agreement text's paint, so the link renders underlined.
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		passwordShowButton = (ImageButton) this.findViewById(R.id.password_show_btn);

		setTitleText("用户注册");
		hideRightButton();
		hideTitleView();

		// Each listener reads or writes this activity's view fields directly, so all views must be
		// assigned before these are attached.
		passwordLayout.setOnClickListener(new PasswordVisibilityListener(this));
		validateButton.setOnClickListener(new SendCodeListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));
		agreementLink.setOnClickListener(new ProtocolLinkListener(this));
		agreementCheckbox.setOnClickListener(new AgreementToggleListener(this));
		passwordShowButton.setOnClickListener(new PasswordEyeListener(this));

	}
}
