/*
 * Dims a view once an animation finishes: when the animation ends, the target view's background
 * becomes a translucent black ColorDrawable. The start and repeat callbacks do nothing, so only
 * the end of the animation changes anything.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class BackgroundFadeListener implements android.view.animation.Animation.AnimationListener {

    private final View target;
    final HotelCenterActivity activity;

    BackgroundFadeListener(HotelCenterActivity activity, View view) {
        this.activity = activity;
        target = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The colour is ARGB, so 0x40000000 is black at alpha 0x40 (64 of 255, about a quarter
        // opaque). The view is dimmed rather than hidden.
        ColorDrawable colordrawable = new ColorDrawable(0x40000000);
        target.setBackgroundDrawable(colordrawable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
