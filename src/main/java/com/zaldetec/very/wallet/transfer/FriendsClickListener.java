/*
 * Opens the friends list from the transfer-to-account screen, using the static currentActivity as
 * context, with no result expected back.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;

final class FriendsClickListener implements View.OnClickListener {

	FriendsClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(TransferToAccountActivity.currentActivity, FriendsActivity.class);
		activity.startActivity(intent);
	}

	final TransferToAccountActivity activity;
}
