/*
 * Click handler that only dismisses the AlertDialog it was built with.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final NewMainActivity activity;
    private final AlertDialog dialog;

    DialogDismissClickListener(NewMainActivity mainactivity, AlertDialog alertdialog) {
        activity = mainactivity;
        dialog = alertdialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
