/*
 * Handles back on the quick-pay bind screen by showing the shared cancel-payment dialog rather
 * than closing the screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class QuickPayBindBackClickListener implements View.OnClickListener {
	final SDKQuickPayBindActivity activity;

	QuickPayBindBackClickListener(SDKQuickPayBindActivity sdkQuickPayBindActivity) {
		activity = sdkQuickPayBindActivity;
	}

	public void onClick(View v) {
		
		CommonDialog.showCancelPayDialog(activity);
	}
}
