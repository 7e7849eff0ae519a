/*
 * Opens the protocol screen with argument "3" on click, launched from the static currentActivity
 * rather than the stored activity reference.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class OpenProtocolClickListener implements View.OnClickListener {
	final SDKPayTypeSelectAcivity activity;

	OpenProtocolClickListener(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	public void onClick(View v) {
		
		SDKProtocolActivity.start(SDKPayTypeSelectAcivity.currentActivity, "3");
	}

}
