/*
 * Screen where an SDK user sets the payment password. It has a confirmation field, a show-password
 * toggle, an agreement checkbox and an email field, and passes the submit, toggle, agreement and
 * back actions to listener classes that work on this activity's fields. The email row is asked for
 * only when the session has no email yet.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class SDKSetPayPasswordActivity extends BaseActivity {

	EditText passwordEdit;
	EditText confirmPasswordEdit;
	EditText emailEdit;
	private Button nextButton;
	private LinearLayout showPasswordLayout;
	private LinearLayout emailLayout;
	private TextView agreementTextView;
	ImageView passwordCheckBox;
	ImageView agreementButton;
	/**
	 * Initial states: the password is hidden and the agreement is accepted.
	 */
	boolean isPasswordVisible = false;
	boolean isAgreed = true;
	Handler handler = new SetPayPasswordHandler(this);

	public static void start(Context paramContext) {
		paramContext.startActivity(new Intent(paramContext,SDKSetPayPasswordActivity.class));
	}
	
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.inflateContentLayout(R.layout.sdk_set_pay_password_layout);
		this.passwordEdit = ((EditText) findViewById(R.id.password_et));
		this.confirmPasswordEdit = ((EditText) findViewById(R.id.confirm_password_et));
		this.nextButton = ((Button) findViewById(R.id.btn_next));
		this.agreementTextView = ((TextView) findViewById(R.id.to_xieyi));
		this.agreementButton = ((ImageView) findViewById(R.id.btn_xieyi));
		this.agreementTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		this.showPasswordLayout = ((LinearLayout) findViewById(R.id.set_pay_password_show_psd));
		this.passwordCheckBox = ((ImageView) findViewById(R.id.set_pay_password_checkbox));
		this.emailLayout = ((LinearLayout) findViewById(R.id.set_email_ll));
		this.emailEdit = ((EditText) findViewById(R.id.set_pay_email));
		setTitleText("设置支付密码");
		hideRightButton();
		// An empty or null SessionInfo.email shows the email row; a known email hides the row but
		// still fills emailEdit, so the field holds an email either way.
		if (TextUtils.isEmpty(SessionInfo.email)) {
			this.emailLayout.setVisibility(View.VISIBLE);
		} else {
			this.emailLayout.setVisibility(View.GONE);
			this.emailEdit.setText(SessionInfo.email);
		}
		this.showPasswordLayout.setOnClickListener(new PasswordVisibilityToggleListener(this));
		this.nextButton.setOnClickListener(new SetPayPasswordSubmitListener(this));
		this.agreementTextView.setOnClickListener(new SetPayPasswordProtocolClickListener(this));
		this.agreementButton.setOnClickListener(new SetPayPasswordAgreementToggleListener(this));
		this.gestureDisabled = true;
		getLeftImageButton().setOnClickListener(new SetPayPasswordBackClickListener(this));
	}
	
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
			CommonDialog.showCancelPayDialog(this);
		// Returning false without calling super leaves back handling to the cancel-pay dialog, and
		// other keys get no default handling from this activity either.
		return false;
	}
}
