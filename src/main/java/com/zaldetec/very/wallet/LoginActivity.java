/*
 * Login screen: onCreate wires the account and password fields to text watchers and click
 * listeners built around this activity, and requestLogin sends the credentials tagged 1001, with
 * the reply going to loginCallback. onResume empties the password whenever the screen comes back
 * and refills an empty account field from the stored telephone.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
	EditText passwordInput;
	EditText accountInput;
	ImageButton mobileDeleteButton;
	ImageButton passwordDeleteButton;
	ImageButton passwordShowButton;
	boolean loginPending = false;
	Handler handler = new LoginHandler(this);
	ResponseCallback loginCallback = new LoginResponseListener(this);
	private int flag;
	private Button loginButton;
	private TextView forgotText;
	private TextView registerText;

	public static void start(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The signed gcdata part holds the account name and op "1", plus device_token only when the
	 * push user id from MyPushMessageReceiver.onBind is non-null and non-empty. The password
	 * travels only in meng_data as USRPWD, and no timestamp is added, unlike the password-reset
	 * requests.
	 */
	static void requestLogin(LoginActivity activity, String account, String password) {
		HashMap map = new HashMap();
		HashMap gcParams = new HashMap();
		gcParams.put("name", account);
		if (MyApplication.pushUserId != null && !MyApplication.pushUserId.equals("")) {
			gcParams.put("device_token", MyApplication.pushUserId);
		}
		gcParams.put("op", "1");
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcParams));
		HashMap secureParams = new HashMap();
		secureParams.put("USRMP", account);
		secureParams.put("USRPWD", password);
		map.put("meng_data", RequestBuilder.buildRequest(secureParams, activity));
		LoginRequestAlt.request(activity, "https://api.example/app/user/login/", activity.loginCallback, 1001,
				map, true);
	}

	@Override
	public final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_login_layout);
		// Falls back to 0 when the launching intent has no "flag" extra, as with an intent built
		// by start().
		flag = getIntent().getIntExtra("flag", 0);
		hideTitleView();
		accountInput = (EditText) findViewById(R.id.popup_login_account);
		passwordInput = (EditText) findViewById(R.id.popup_login_password);
		loginButton = (Button) findViewById(R.id.popup_login_button);
		forgotText = (TextView) findViewById(R.id.popup_login_forgot);
		registerText = (TextView) findViewById(R.id.popup_login_register);
		accountInput.requestFocus();
		// The three field buttons start INVISIBLE rather than GONE, so they keep their layout
		// space and the fields do not shift when the buttons appear.
		mobileDeleteButton = (ImageButton) findViewById(R.id.mobile_delete);
		mobileDeleteButton.setVisibility(View.INVISIBLE);
		passwordDeleteButton = (ImageButton) findViewById(R.id.password_delete);
		passwordDeleteButton.setVisibility(View.INVISIBLE);
		passwordShowButton = (ImageButton) findViewById(R.id.password_show_btn);
		passwordShowButton.setVisibility(View.INVISIBLE);
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		forgotText.setOnClickListener(new ForgotPasswordListener(this));
		registerText.setOnClickListener(new RegisterEntryListener(this));

		accountInput.addTextChangedListener(new UsernameWatcher(this));
		mobileDeleteButton.setOnClickListener(new ClearLoginFieldsListener(this));
		passwordInput.addTextChangedListener(new PasswordWatcher(this));
		passwordDeleteButton.setOnClickListener(new ClearPasswordListener(this));
		passwordShowButton.setOnClickListener(new LoginPasswordToggleListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back from another screen always asks for the password
		// again.
		passwordInput.setText("");
		// The stored telephone is written only into a blank field, and whitespace alone counts as
		// blank, so text the user already typed is kept; with nothing stored the field gets "".
		if (accountInput.getText().toString().trim().equals("")) {
			String userName = PennyPrefs.getString(currentActivity, "user_telephone", "");
			accountInput.setText(userName);
		}
	}
	

}
