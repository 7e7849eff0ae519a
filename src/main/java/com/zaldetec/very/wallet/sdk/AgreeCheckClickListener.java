/*
 * Toggles the agreement check box on the user-info screen. Each click flips activity.isLoading and
 * swaps the icon to match, so the flag mirrors the image. SubmitInfoClickListener will not submit
 * while the flag is false.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaldetec.very.wallet.R;

final class AgreeCheckClickListener implements OnClickListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	AgreeCheckClickListener(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if (activity.isLoading) {
			activity.agreementButton.setImageResource(R.drawable.icon_nocheck);
			activity.isLoading = false;
		} else {
			activity.agreementButton.setImageResource(R.drawable.icon_check);
			activity.isLoading = true;
		}
	}
}
