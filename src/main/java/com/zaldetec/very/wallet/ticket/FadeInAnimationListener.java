/*
 * Listens to a popup's fade-in and acts only when the fade ends, giving the given view its dimmed
 * backdrop; start and repeat do nothing.
 */
package com.zaldetec.very.wallet.ticket;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class FadeInAnimationListener implements
		Animation.AnimationListener {

	final AirAddPassengerActivity activity;
	private final View view;

	FadeInAnimationListener(AirAddPassengerActivity airtypebasepopupactivity, View view1) {
		activity = airtypebasepopupactivity;
		view = view1;
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
		// 窗口背景变成半透明黑色
		ColorDrawable cd = new ColorDrawable(1073741824);
		// Replaces whatever background the view had before.
		view.setBackgroundDrawable(cd);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
