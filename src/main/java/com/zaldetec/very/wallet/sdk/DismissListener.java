/*
 * Forwards a click to dismiss the dialog passed in at construction, so one listener instance
 * serves one dialog.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.AlertDialog;
import android.view.View;

/**
 * This is a generic {@link View.OnClickListener} meant to dismiss a dialog.
 */
final class DismissListener implements View.OnClickListener {

	private final AlertDialog dialog;
	
	DismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
	
}
