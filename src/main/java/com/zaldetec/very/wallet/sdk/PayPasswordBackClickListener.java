/*
 * Answers the back button on the pay-password screen by showing the shared cancel-payment dialog
 * rather than closing the screen itself.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class PayPasswordBackClickListener implements View.OnClickListener {
	final SDKPayPasswordActivity activity;

	PayPasswordBackClickListener(SDKPayPasswordActivity sdkPayPasswordActivity) {
		activity = sdkPayPasswordActivity;
	}

	public void onClick(View v) {
		
		CommonDialog.showCancelPayDialog(activity);
	}
}
