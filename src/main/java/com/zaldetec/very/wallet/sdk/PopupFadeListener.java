/*
 * Animation listener for the popup's fade-in, and only its end event does anything. At that point
 * the popup view gets a translucent black background (alpha 0x40, about a quarter opaque), so the
 * screen behind stays dimmed after the fade.
 */
package com.zaldetec.very.wallet.sdk;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class PopupFadeListener implements AnimationListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * View whose background is changed, fixed per popup.
	 */
	private final View anchorView;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 * @param anchorview View
	 */
	PopupFadeListener(SDKSetUserInfoActivity activity, View anchorview) {
		this.activity = activity;
		anchorView = anchorview;
	}

	@Override
	public final void onAnimationEnd(Animation arg0) {
		ColorDrawable dw = new ColorDrawable(0x40000000);
		anchorView.setBackgroundDrawable(dw);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
