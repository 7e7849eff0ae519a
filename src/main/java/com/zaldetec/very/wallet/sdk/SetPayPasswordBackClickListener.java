/*
 * Handles back on the set-password screen by showing the shared cancel-payment dialog rather than
 * closing the screen itself.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class SetPayPasswordBackClickListener implements View.OnClickListener {
	final SDKSetPayPasswordActivity activity;

	SetPayPasswordBackClickListener(
			SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void onClick(View v) {
		
		CommonDialog.showCancelPayDialog(activity);
	}
}
