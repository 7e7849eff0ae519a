/*
 * Acts on messages from the pay-password callback and toasts the server text. After the password
 * step succeeds, it gathers the profile fields and sends them through setUserFields. When that
 * upload succeeds, it toasts and finishes the activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

// Handler for SetPayPasswordActivity
final class SetPayPasswordHandler2 extends Handler {
    final SetPayPasswordActivity activity;

    SetPayPasswordHandler2(SetPayPasswordActivity activity) {
        this.activity = activity;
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
                activity.showToast(msg.obj.toString());
                // After success: upload personal info
                String userUuid = PennyPrefs.getString(SetPayPasswordActivity.currentActivity, "user_uuid", "");
                String phone = activity.phoneText.getText().toString().trim();
                String code = activity.verifyCode.getText().toString().trim();
                activity.password.getText().toString().trim();
                activity.password2.getText().toString().trim();
                String realName = activity.realName.getText().toString().trim();
                String email = activity.email.getText().toString().trim();
                String userNo = activity.userNo.getText().toString().trim();
                SetPayPasswordActivity.setUserFields(activity, userUuid, phone, code, realName, email, userNo);
                break;
            case 3:
                activity.showToast("上传个人信息成功");
                activity.finish();
                break;
            default:
                break;
        }
    }
}
