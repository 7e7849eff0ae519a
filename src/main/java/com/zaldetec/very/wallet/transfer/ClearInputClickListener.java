/*
 * Resets the payee on the transfer-to-account screen: it clears the cached number and name and
 * both input fields, and hides the clear and check buttons.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {
	
	ClearInputClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.number = "";
		activity.name = "";
		activity.accountInput.setText(activity.number);
		activity.nameInput.setText(activity.name);
		// The buttons are hidden after the setText calls. That way, a text watcher that shows the
		// clear button on change cannot leave it visible.
		activity.clearButton.setVisibility(View.INVISIBLE);
		activity.checkButton.setVisibility(View.INVISIBLE);
	}
	
	final TransferToAccountActivity activity;
}
