/*
 * Each click builds a new ID-document popup and shows it at the bottom of personTypeTextView's
 * window. Because the popup matches the parent in both dimensions, zero offsets leave it covering
 * the screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

final class ShowPaperListClickListener implements OnClickListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	ShowPaperListClickListener(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		int xOff = 0;
		int yOff = 0;
		PaperPopupWindow popup = new PaperPopupWindow(activity, activity);
		popup.showAtLocation(activity.personTypeTextView,
				Gravity.BOTTOM, xOff, yOff);
	}
}
