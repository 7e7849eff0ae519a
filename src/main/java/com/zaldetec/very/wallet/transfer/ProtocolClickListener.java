/*
 * Opens the protocol screen with the argument "2", using the static currentActivity as context.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolClickListener implements View.OnClickListener {
	
	ProtocolClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void onClick(View view) {
		ProtocolActivity.start(TransferToAccountActivity.currentActivity, "2");
	}
	
	final TransferToAccountActivity activity;
}
