/*
 * Once the animation it listens to ends, gives the view a translucent black background, so the
 * dimming appears only after the animation has played; start and repeat events do nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class DimAnimationListener implements Animation.AnimationListener {
	private final View view;

    final NewSetPayUserInfoActivity activity;

	DimAnimationListener(NewSetPayUserInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // ARGB 0x40000000 is black with alpha 0x40, 64 of 255, about a quarter opaque.
        ColorDrawable dw = new ColorDrawable(0x40000000);
        view.setBackgroundDrawable(dw);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
