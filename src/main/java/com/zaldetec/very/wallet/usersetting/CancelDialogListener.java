/*
 * Closes the dialog it was built with when its view is clicked, leaving login state and the
 * activity untouched, unlike the logout confirm listener.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
	private final AlertDialog dialog;

    final NewSetPayUserInfoActivity activity;

	CancelDialogListener(NewSetPayUserInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog =dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
