/*
 * Click handler for a RegisterActivity dialog button: it cancels the dialog, opens MainActivity at
 * page 3 and finishes the register screen.
 */
package com.zaldetec.very.wallet;

import android.app.AlertDialog;
import android.view.View;

import com.zaldetec.very.wallet.main.MainActivity;

final class ExitDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final RegisterActivity activity;

    ExitDialogClickListener(RegisterActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();

        // The static RegisterActivity.currentActivity is the launching context, not the activity
        // field.
        MainActivity.startWithPage(RegisterActivity.currentActivity, 3);

        activity.finish();
    }
}
