/*
 * Opens the protocol screen with argument "1" on click, started from the set-password screen's
 * static currentActivity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class SetPayPasswordProtocolClickListener implements View.OnClickListener {
	final SDKSetPayPasswordActivity activity;

	SetPayPasswordProtocolClickListener(
			SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void onClick(View v) {

		SDKProtocolActivity.start(SDKSetPayPasswordActivity.currentActivity,
				"1");
	}
}
