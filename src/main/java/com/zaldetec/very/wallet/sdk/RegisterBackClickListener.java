/*
 * Handles back on the register screen by showing the shared cancel-payment dialog instead of
 * leaving directly.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class RegisterBackClickListener implements View.OnClickListener {
	final SDKRegisterActivity activity;

	RegisterBackClickListener(SDKRegisterActivity sdkregisteractivity) {
		activity = sdkregisteractivity;
	}

	public void onClick(View v) {
		
		CommonDialog.showCancelPayDialog(activity);
	}
}
