/*
 * Click handler for a dialog button: it opens the add-bank-card screen with the stored context and
 * then dismisses the dialog it was given.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

final class AddBankCardClickListener implements View.OnClickListener {
    private final Context context;
    private final AlertDialog dialog;
    final NewMainActivity activity;

    AddBankCardClickListener(NewMainActivity mainactivity, Context context, AlertDialog alertdialog) {
        activity = mainactivity;
        this.context = context;
        dialog = alertdialog;
    }

    @Override
    public final void onClick(View view) {
        AddBankCardActivity.start(context);
        // The dialog is dismissed after the start call, so it closes once the new screen has been
        // requested.
        dialog.dismiss();
    }
}
