/*
 * Screen for setting the payment password. onCreate binds the fields and, when a telephone is
 * already stored, locks the phone field and marks it as bound. sendVerifyCode starts the button
 * countdown and requests a code under id 1003. setPayPassword and setUserFields put plain fields
 * into params, pack the phone plus the new password or the profile fields through RequestBuilder
 * into meng_data, and send with ids 1014 and 1048 via LoginRequestAlt.
 */
package com.zaldetec.very.wallet.usersetting;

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
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class SetPayPasswordActivity extends BaseActivity {
    
	static void setUserFields(SetPayPasswordActivity activity, String uuid, String telephone, String verify,
			String realname, String mail, String userno) {
		// Each request method replaces params with a new map, so only one request's fields are
		// held at a time.
		activity.params = new HashMap<>();
		activity.params.put("uuid", uuid);
		activity.params.put("verify", verify);
		activity.params.put("realname", realname);
		activity.params.put("debug", "test");
		// Phone, real name, id type 0, user number and email go into a separate map that
		// RequestBuilder turns into meng_data, not into plain params.
		HashMap<String, String> map = new HashMap<>();
		map.put("USRMP", telephone);
		map.put("REALNAME", realname);
		map.put("IDTYPECOD", "0");
		map.put("USERNO", userno);
		map.put("EMAIL", mail);
		String data = RequestBuilder.buildRequest(map, activity);
		activity.params.put("meng_data", data);
		LoginRequestAlt.request(currentActivity, "http://api.example/service/user/set-user-fields/", activity.requestCallback,
				1048, activity.params, true);
	}
	
	static void sendVerifyCode(SetPayPasswordActivity activity, String telephone) {
		// The countdown starts before the request is sent, whatever the outcome.
		activity.validateButton.startCountdown();
		activity.params = new HashMap<>();
		activity.params.put("telephone", telephone);
		// Here the phone goes in plain params along with template and time; 1003 tags the reply.
		activity.params.put("template", "5");
		activity.params.put("time", String.valueOf(System.currentTimeMillis()));
		LoginRequest.request(currentActivity, "http://api.example/service/user/telephone-verify/", activity.requestCallback,
				1003, activity.params, true);
	}
	
	static void setPayPassword(SetPayPasswordActivity activity, String uuid, String telephone, String verify,
			String newPassword, String realname, String mail) {
		activity.params = new HashMap<>();
		activity.params.put("uuid", uuid);
		activity.params.put("pay_bind_tel", telephone);
		activity.params.put("verify", verify);
		activity.params.put("realname", realname);
		activity.params.put("email", mail);
		activity.params.put("time", String.valueOf(System.currentTimeMillis()));
		activity.params.put("debug", "test");
		HashMap<String, String> map = new HashMap<>();
		// The new password travels only inside meng_data, together with the phone under USRMP,
		// while verify, name and email stay in plain params.
		map.put("USRMP", telephone);
		map.put("NUSRPWD", newPassword);
		String data = RequestBuilder.buildRequest(map, activity);
		activity.params.put("meng_data", data);
		LoginRequestAlt.request(currentActivity, "http://api.example/service/user/set-pay-pwd/", activity.requestCallback, 1014,
				activity.params, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_set_pay_password);
		
		
		password = (EditText) findViewById(R.id.set_pay_password);
		password2 = (EditText) findViewById(R.id.set_pay_password2);
		phoneText = (EditText) findViewById(R.id.set_pay_phone);
		validateButton = (GetValidateButton) findViewById(R.id.set_pay_password_validate_button);
		verifyCode = (EditText) findViewById(R.id.set_pay_verify);
		confirmButton = (Button) findViewById(R.id.set_pay_password_confirm);
		showPasswordLayout = (LinearLayout) findViewById(R.id.set_pay_password_show_psd);
		checkBox = (ImageView) findViewById(R.id.set_pay_password_checkbox);
		realName = (EditText) findViewById(R.id.set_pay_realname);
		email = (EditText) findViewById(R.id.set_pay_email);
		bindPhoneLayout = (LinearLayout) findViewById(R.id.pay_password_bind_phone);
		bindPhoneText = (TextView) findViewById(R.id.tv_pay_password_bind_phone);
		
		userNo = (EditText) findViewById(R.id.set_pay_userno);
		
		setTitleText("设置支付密码");
		hideRightButton();
		
		telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		
		
		// An empty stored telephone leaves the field editable with a bind-phone label; otherwise
		// the field shows the number and cannot take focus.
		if(telephone.equals("")){
			phoneText.setText("");
			phoneText.setFocusable(true);
			bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_center);
			bindPhoneText.setText("绑定手机");
		}else{
			phoneText.setText(telephone);
			phoneText.setFocusable(false);
			bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_single_pressed);
			bindPhoneText.setText("手机号已绑定");
		}
		
		
		showPasswordLayout.setOnClickListener(new PasswordVisibilityListener(this));
		
		
		// These listeners receive this activity and read its package-private fields directly.
		validateButton.setOnClickListener(new PhoneSendCodeListener(this));
		
		confirmButton.setOnClickListener(new SetPayPasswordSubmitListener2(this));
	}

	
	boolean passwordVisible = false;
	
	EditText password;
	ImageView checkBox;
	EditText password2;
	EditText phoneText;
	GetValidateButton validateButton;
	EditText verifyCode;
	private Button confirmButton;
	private LinearLayout showPasswordLayout;
	private LinearLayout bindPhoneLayout;
	private TextView bindPhoneText;
	EditText realName;
	EditText email;
	/**
	 * The stored user_telephone, read once in onCreate.
	 */
	private String telephone;
	EditText userNo;
	
	/**
	 * Built during construction, before onCreate can issue any request.
	 */
	ResponseCallback requestCallback = new SetPayPasswordCallback2(this);

	Handler handler = new SetPayPasswordHandler2(this);
	
}
