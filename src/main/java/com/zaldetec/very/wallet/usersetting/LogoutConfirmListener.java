/*
 * Logs the user out on click: clears the stored login flag and the current user id, opens the
 * login screen, then closes the dialog and the settings activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class LogoutConfirmListener implements View.OnClickListener {

    private final AlertDialog dialog;

    final NewSetPayUserInfoActivity activity;

	LogoutConfirmListener(NewSetPayUserInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog =dialog;
    }

    @Override
    public final void onClick(View v) {
        PennyPrefs.putBoolean(NewSetPayUserInfoActivity.currentActivity, "user_islogin", false);
        MyApplication.currentUserUuid = "";

        LoginActivity.start(NewSetPayUserInfoActivity.currentActivity);
        // Dismissing the dialog before finish keeps it from outliving the window of the activity
        // that owns it.
        dialog.dismiss();
        activity.finish();
    }
}
