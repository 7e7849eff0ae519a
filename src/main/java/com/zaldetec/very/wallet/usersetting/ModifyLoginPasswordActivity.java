/*
 * Lets the user change the login password. onCreate binds the form and wires the visibility toggle
 * and submit listeners. When MyApplication.mustChangeLoginPassword is "1", it also hides the
 * old-password row and the title back button. Two static helpers post through LoginRequestAlt
 * under request codes 2012 and 1015, and the handler field is created from the same activity. In
 * that forced mode onKeyDown takes over the Back key and opens a two-button dialog built from a
 * shared layout.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

/**
 * Screen for changing the login password; when MyApplication.mustChangeLoginPassword is "1" the user
 * cannot leave it by the title-bar back button, and the hardware back key first asks for
 * confirmation.
 */
public class ModifyLoginPasswordActivity extends BaseActivity {
	private LinearLayout showPasswordLayout;
	private LinearLayout oldPwdLayout;

	ImageView checkImage;
	EditText originalPassword, newPassword, confirmPassword;
	private Button confirmButton;
	/**
	 * Starts false.
	 */
	boolean passwordChanged = false;

	/**
	 * Both submit helpers below hand this same callback to LoginRequestAlt, so replies are told
	 * apart by the request code passed with each post (2012 or 1015), not by the callback object.
	 */
	ResponseCallback requestListener = new ModifyLoginPasswordCallback(this);
	/**
	 * Built with a reference to this activity, like requestListener, so both are tied to this
	 * screen's lifetime.
	 */
	Handler handler = new ModifyLoginPasswordHandler(this);

	/**
	 * Uses an explicit intent with no extras, and onCreate reads nothing from the intent.
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context,
				ModifyLoginPasswordActivity.class));
	}

	// 新旧密码字段都传同一个密码
	static void setLoginPassword(ModifyLoginPasswordActivity activity, String uuid, String password) {
		// Sends only a gcdata block: there is no meng_data account block and no time field, unlike
		// updateLoginPassword.
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", uuid);
		data.put("password", password);
		data.put("npassword", password);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		// The request is attached to the inherited static currentActivity, while the reply goes to
		// this activity's requestListener under code 2012.
		LoginRequestAlt.request(currentActivity, "https://api.example/service/sdk/set-login-pwd/", activity.requestListener,
				2012, params, true);
	}

	/**
	 * Only the uuid is signed into gcdata, and the phone, old and new passwords go into the
	 * account block.
	 */
	static void updateLoginPassword(ModifyLoginPasswordActivity activity, String uuid, String oldPassword, String newPassword) {
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> data = new HashMap<>();
		data.put("uuid", uuid);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
		HashMap<String, String> accountData = new HashMap<>();
		// A missing user_telephone preference gives an empty USRMP rather than null.
		accountData.put("USRMP", PennyPrefs.getString(currentActivity, "user_telephone", ""));
		accountData.put("USRPWD", oldPassword);
		accountData.put("NUSRPWD", newPassword);
		// Old and new passwords travel only inside the account block built by RequestBuilder,
		// while the general block holds just the uuid.
		params.put("meng_data", RequestBuilder.buildRequest(accountData, activity));
		// The time field is System.currentTimeMillis() as decimal text, read when the request is
		// built.
		params.put("time", String.valueOf(System.currentTimeMillis()));
		LoginRequestAlt.request(currentActivity, "https://api.example/service/user/update-login-pwd/", activity.requestListener,
				1015, params, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_modify_login_password);
		showPasswordLayout = (LinearLayout) findViewById(R.id.modify_login_password_show_password);
		checkImage = (ImageView) findViewById(R.id.modify_login_password_check);
		originalPassword = (EditText) findViewById(R.id.modify_login_password_original_password);
		newPassword = (EditText) findViewById(R.id.modify_login_password_new_password);
		confirmPassword = (EditText) findViewById(R.id.modify_login_password_confirm_password);
		confirmButton = (Button) findViewById(R.id.modify_login_password_confirm_button);
		oldPwdLayout = (LinearLayout) findViewById(R.id.old_pwd_ll);
		setTitleText("修改登录密码");
		hideRightButton();

		// equals is called on the static flag, so it must be non-null before this screen is
		// created.
		if(MyApplication.mustChangeLoginPassword.equals("1")){
			//强制修改密码 隐藏返回按钮
			hideLeftImageButton();
			// GONE also frees the row's layout space, leaving only the new and confirm fields
			// visible.
			oldPwdLayout.setVisibility(View.GONE);
		}

		// Each listener gets this activity, so it can read the EditTexts and flags directly.
		showPasswordLayout
				.setOnClickListener(new ModifyPasswordVisibilityToggle(this));
		confirmButton
				.setOnClickListener(new SubmitModifyPasswordClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only in forced mode does Back show the exit prompt; the event is consumed there, so the
		// screen stays open under its dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK) 
				&& (event.getAction() == KeyEvent.ACTION_DOWN)&& MyApplication.mustChangeLoginPassword.equals("1")) {
			
			// The builder supplies no title, message or buttons, because everything shown comes
			// from the common_dialog layout set after show().
			AlertDialog.Builder builder1 = new AlertDialog.Builder(
					ModifyLoginPasswordActivity.this.currentActivity);
			 View titleView = LayoutInflater.from(currentActivity).inflate(R.layout.common_dialog, null);
			 final AlertDialog alertDialog = builder1.create();
			 alertDialog.show();
			 // 注意：必须放在show方法后
			 alertDialog.setContentView(titleView);
			 Button btn_right = (Button) titleView.findViewById(R.id.btn_right);
			 Button btn_left = (Button) titleView.findViewById(R.id.btn_left);
			 TextView tv_title = (TextView) titleView.findViewById(R.id.title);
			 TextView tv_content = (TextView) titleView.findViewById(R.id.content);
			 btn_right.setText("确定");
			 btn_left.setText("取消");
			 tv_title.setText("提示");
			 tv_content.setText("登录密码未修改成功，是否要退出？");

			 // Both listeners receive the dialog instance so they can close it. The right button
			 // is labelled 确定 and the left 取消.
			 btn_right.setOnClickListener(new LogoutConfirmClickListener(this, alertDialog));
			 btn_left.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
			 return true;
		}
		
		// Outside forced mode, and for every other key, handling falls through to BaseActivity.
		return super.onKeyDown(keyCode, event);
	}
}
