/*
 * Clears the account field and closes the screen's dialog, so a rejected account is not kept after
 * the prompt.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	
	DismissClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.accountInput.setText("");
		activity.dialog.dismiss();
	}
	
	final TransferToAccountActivity activity;
}
