/*
 * Logs the user out on click: it clears the saved login flag, empties the shared current user
 * uuid, shows a toast, opens the login screen and finishes the personal centre.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 退出的监听器
 */
final class LogoutClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    LogoutClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        PennyPrefs.putBoolean(PersonalCenterActivity.currentActivity, "user_islogin", false);
        MyApplication.currentUserUuid = "";
        activity.showToast("账户注销");
        LoginActivity.start(PersonalCenterActivity.currentActivity);
        // Finishing removes this screen from the back stack, so pressing back from the login
        // screen does not return here.
        activity.finish();//用户注销
    }
}
