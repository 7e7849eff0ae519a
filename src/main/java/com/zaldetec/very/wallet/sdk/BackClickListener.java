/*
 * Handles the back control on the user-info screen by opening CommonDialog's cancel-payment dialog
 * for that screen, rather than closing anything itself.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	BackClickListener(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		CommonDialog.showCancelPayDialog(activity);
	}
}
