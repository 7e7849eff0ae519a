/*
 * Click handler that dismisses the alert dialog it was built with.
 */
package com.zaldetec.very.wallet.dialog;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	private final AlertDialog dialog;

	DismissClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
