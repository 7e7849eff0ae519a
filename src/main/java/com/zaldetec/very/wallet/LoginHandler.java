/*
 * Handler that turns login results posted by LoginResponseListener into UI. what 0 shows a dialog
 * with the message text. what 1 toasts the message, routes the user to the next screen and closes
 * the login activity. Other what values are ignored.
 */
package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.usersetting.ModifyLoginPasswordActivity;
import com.zaldetec.very.wallet.usersetting.NewSetPayUserInfoActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
			case 0:
				DialogHelper.showCommonDialog(LoginActivity.currentActivity, "提示", message.obj.toString(), "确定", "");
				break;
			case 1:
				this.activity.showToast(message.obj.toString());

				MyApplication.needLogin = false;
				// A "1" copied from the response's eq_pwd field marks the session as not logged in
				// and forces a detour. Users with no saved real name go to
				// NewSetPayUserInfoActivity, and the others go to ModifyLoginPasswordActivity.
				if (MyApplication.mustChangeLoginPassword.equals("1")) {
					PennyPrefs.putBoolean(LoginActivity.currentActivity, "user_islogin", Boolean.valueOf(false));
					if (TextUtils.isEmpty(PennyPrefs.getString(LoginActivity.currentActivity, "user_realname", ""))) {
						NewSetPayUserInfoActivity.start(LoginActivity.currentActivity);
					} else {
						ModifyLoginPasswordActivity.launch(LoginActivity.currentActivity);
					}
				} else {
					MainActivity.startWithPage(LoginActivity.currentActivity, 0);
				}

				// Runs on every success branch, so the login screen is closed whichever screen was
				// started.
				this.activity.finish();
				break;
		}
	}
}
