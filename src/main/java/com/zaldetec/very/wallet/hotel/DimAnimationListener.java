/*
 * Gives a stored view a dim background when the animation it listens to finishes; the start and
 * repeat callbacks do nothing.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class DimAnimationListener implements Animation.AnimationListener {
	private final View dimView;
	
	final HotelListActivity activity;
	
	DimAnimationListener(HotelListActivity activity, View dimView){
		this.activity = activity;
		this.dimView = dimView;
	}

	public final void onAnimationEnd(Animation animation) {
		// ColorDrawable takes ARGB, so 0x40000000 is black with alpha 0x40 (64 of 255), roughly a
		// quarter opaque.
		ColorDrawable back = new ColorDrawable(0x40000000);
		this.dimView.setBackgroundDrawable(back);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
