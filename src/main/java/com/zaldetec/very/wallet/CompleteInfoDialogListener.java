/*
 * Handles the confirm button of the dialog shown after login: it closes the dialog, opens the
 * pay-user-info screen from the current activity, then finishes registration so Back does not
 * return to it.
 */
package com.zaldetec.very.wallet;

import android.app.AlertDialog;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.NewSetPayUserInfoActivity;

final class CompleteInfoDialogListener implements View.OnClickListener {

    final RegisterActivity activity;
    private final AlertDialog dialog;

    CompleteInfoDialogListener(RegisterActivity registerActivity, AlertDialog alertDialog) {
        this.activity = registerActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
        NewSetPayUserInfoActivity.start(RegisterActivity.currentActivity);
        this.activity.finish();
    }
}
