/*
 * Acts on SetPayUserInfoCallback results: codes 0 and 1 show msg as a toast, and 2 saves the
 * profile and routes the user onward before closing the screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class SetPayUserInfoHandler extends Handler {
    final NewSetPayUserInfoActivity activity;

    SetPayUserInfoHandler(NewSetPayUserInfoActivity newSetPayUserInfoActivity) {
        super();
        activity = newSetPayUserInfoActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                activity.showToast(msg.obj.toString());
                break;
            case 2:
                // The values are read from the input fields when the message is handled, not when
                // the request was sent, so edits made in between are what get saved.
                String realName = activity.realNameInput.getText().toString().trim();
                String payEmail = activity.emailInput.getText().toString().trim();
                PennyPrefs.putString(NewSetPayUserInfoActivity.currentActivity, "user_realname", realName);
                PennyPrefs.putString(NewSetPayUserInfoActivity.currentActivity, "user_email", payEmail);
                activity.showToast("上传个人信息成功");
                // A required login-password change takes priority; otherwise a have_pay_password
                // of "0" opens the set-pay-password screen, and any other value, including a
                // missing key, just closes this screen.
                if (MyApplication.mustChangeLoginPassword.equals("1")) {
                    ModifyLoginPasswordActivity.launch(NewSetPayUserInfoActivity.currentActivity);
                } else if (PennyPrefs.getString(NewSetPayUserInfoActivity.currentActivity, "have_pay_password", "").equals("0")) {
                    NewSetPayPasswordActivity.launch(NewSetPayUserInfoActivity.currentActivity);
                }
                activity.finish();
                break;
        }
    }
}
