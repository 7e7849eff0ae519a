/*
 * Animation listener that gives the view it was built with a translucent dark background once the
 * animation ends; start and repeat events do nothing.
 */
package com.zaldetec.very.wallet.recharge;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class BackgroundAnimationListener implements Animation.AnimationListener {
    final NewPhoneRechargeActivity activity;
    private final View view;

    BackgroundAnimationListener(NewPhoneRechargeActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation arg0)
    {
        // The ARGB value is alpha 0x40 (64 of 255, about a quarter opaque) over black.
        ColorDrawable colordrawable = new ColorDrawable(0x40000000);
        view.setBackground(colordrawable);
    }
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
