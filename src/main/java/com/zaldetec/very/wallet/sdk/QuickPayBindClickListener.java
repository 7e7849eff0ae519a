/*
 * Asks the server whether the card in the activity's bankNo is authorized now. The reply goes to
 * the bind handler, which either moves on or keeps the user on this screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class QuickPayBindClickListener implements View.OnClickListener {
	final SDKQuickPayBindActivity activity;

	QuickPayBindClickListener(SDKQuickPayBindActivity sdkQuickPayBindActivity) {
		activity = sdkQuickPayBindActivity;
	}

	public void onClick(View v) {
		
		SdkRequests.checkAuth(SDKQuickPayBindActivity.currentActivity,
				new HandlerCallback(activity.handler), activity.bankNo);
	}

}
