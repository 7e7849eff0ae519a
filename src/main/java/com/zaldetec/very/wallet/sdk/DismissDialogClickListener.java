/*
 * Closes the pay-type screen's dialog on click, so the activity's dialog field must be set before
 * this listener can fire.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final SDKPayTypeSelectAcivity activity;

	DismissDialogClickListener(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	public void onClick(View v) {
		
		activity.dialog.dismiss();
	}

}
