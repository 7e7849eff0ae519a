/*
 * Opens the transfer-to-account screen from the main transfer screen, passing two empty strings to
 * its start method.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class OpenAccountTransferListener implements View.OnClickListener {

	final TransferActivity activity;

	OpenAccountTransferListener(TransferActivity transferactivity) {
		activity = transferactivity;
	}

	@Override
	public final void onClick(View view) {
		TransferToAccountActivity.start(TransferActivity.currentActivity, "", "");
	}
}
