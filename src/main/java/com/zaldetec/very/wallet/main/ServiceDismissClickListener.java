/*
 * Click handler whose only action is to close the AlertDialog passed in at construction, as a
 * cancel button would.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.view.View;

final class ServiceDismissClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    ServiceDismissClickListener(ServiceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    final ServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
