/*
 * Second step for a new SDK user. It shows the phone number from the start extra in masked form
 * and lets the user request an SMS code and submit it. Both actions and the back button are
 * handled by their own listeners.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.view.GetValidateButton;

/**
 * 新用户
 */
public class SDKRegisterActivity extends BaseActivity  {

	private TextView phoneTextView;
	EditText verifyCodeEdit;//验证码
	private Button nextButton;
	GetValidateButton validateButton;//发送短信按钮
	String phone;
	Handler handler = new RegisterHandler(this);

	public static void start(Context context,String phone){
		Intent intent = new Intent(context,SDKRegisterActivity.class);
		intent.putExtra("phone",phone);
		context.startActivity(intent);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContentLayout(R.layout.sdk_register_layout);
		phone = getIntent().getStringExtra("phone");
		phoneTextView = (TextView)findViewById(R.id.phone_tv);
		verifyCodeEdit = (EditText)findViewById(R.id.et_verify_num);
		validateButton = (GetValidateButton)findViewById(R.id.validate_button);
		nextButton = (Button)findViewById(R.id.btn_next);
		// Needs a phone of at least 7 characters; 12345678901 shows as 123****8901.
		phoneTextView.setText(phone.substring(0,3)+"****"+phone.substring(7));
		setTitleText("填写验证码");
		hideRightButton();
		this.validateButton.setOnClickListener(new RequestVerifyCodeClickListener(this));
		nextButton.setOnClickListener(new VerifyCodeConfirmClickListener(this));
		this.gestureDisabled = true;
		getLeftImageButton().setOnClickListener(new RegisterBackClickListener(this));
		// Stored in SessionInfo so that the later SDK screens, which read SessionInfo.telephone,
		// see this user's number.
		SessionInfo.telephone = phone; 
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN))
			CommonDialog.showCancelPayDialog(this);
		// super is not called, so no key gets the default handling here; for back, the cancel-pay
		// dialog is shown instead.
		return false;
	}
	
}
