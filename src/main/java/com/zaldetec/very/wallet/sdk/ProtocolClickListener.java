/*
 * Opens SDKProtocolActivity over the current user-info screen when clicked. It passes the fixed
 * value "4" to that activity's start method.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.view.View.OnClickListener;

final class ProtocolClickListener implements OnClickListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	ProtocolClickListener(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SDKProtocolActivity.start(SDKSetUserInfoActivity.currentActivity, "4");
	}
}
