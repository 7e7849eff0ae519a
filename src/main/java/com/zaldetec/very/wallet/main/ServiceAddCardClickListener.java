/*
 * Click handler for a dialog button that opens the add-bank-card screen and then closes the
 * AlertDialog given by the caller.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

final class ServiceAddCardClickListener implements View.OnClickListener {

    private final AlertDialog dialog;
    private final Context context;

    ServiceAddCardClickListener(ServiceFragment fragment, Context context, AlertDialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.dialog = dialog;
    }

    final ServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        AddBankCardActivity.start(context);
        // The dialog is dismissed only after the new screen has been started.
        dialog.dismiss();
    }

}
