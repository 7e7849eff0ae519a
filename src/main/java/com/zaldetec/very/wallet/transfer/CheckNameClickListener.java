/*
 * Opens the name check screen for the payee name found by lookup.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;

final class CheckNameClickListener implements View.OnClickListener {
	
	CheckNameClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void onClick(View view) {
		// If no name is cached, the click does nothing. This also keeps an empty name away from
		// CheckNameConfirmListener's substring(0, 1).
		if (activity.name != null && !activity.name.equals("")) {
			Intent intent = new Intent();
			intent.setClass(activity, CheckNameActivity.class);
			intent.putExtra("name", activity.name);
			// Request code 301 tags the reply, which CheckNameConfirmListener sends with result
			// code 103.
			activity.startActivityForResult(intent, 301);
			return;
		}
	}
	
	final TransferToAccountActivity activity;
}
