/*
 * Routes a tap on set pay password: if have_pay_password is not "1" it opens the user-info screen
 * or the new-pay-password screen, otherwise it shows a toast saying one is already set.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class SetPayPasswordClickListener implements View.OnClickListener {

    final PasswordCenterActivity activity;

	SetPayPasswordClickListener(PasswordCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!PennyPrefs.getString(PasswordCenterActivity.currentActivity, "have_pay_password", "").equals("1"))
        {
            String realname = PennyPrefs.getString(PasswordCenterActivity.currentActivity, "user_realname", "");
            String email = PennyPrefs.getString(PasswordCenterActivity.currentActivity, "user_email", "");
            // The user-info screen is shown only when both real name and email are empty; either
            // one stored goes straight to setting the password.
            if (TextUtils.isEmpty(realname) && TextUtils.isEmpty(email)) {
                NewSetPayUserInfoActivity.start(PasswordCenterActivity.currentActivity);
            }
            else {
                NewSetPayPasswordActivity.launch(PasswordCenterActivity.currentActivity);
            }
        }
        else {
            activity.showToast("已经设置过支付密码");
        }
    }
}
