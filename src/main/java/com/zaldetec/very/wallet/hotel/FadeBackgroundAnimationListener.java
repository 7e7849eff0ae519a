/*
 * Animation callback that darkens a given view once an animation finishes, by swapping the view's
 * background for a translucent black drawable; the start and repeat callbacks do nothing.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class FadeBackgroundAnimationListener implements Animation.AnimationListener {
    final HotelDetailActivity activity;
    private final View view;

    FadeBackgroundAnimationListener(HotelDetailActivity activity2, View v) {
        activity = activity2;
        view = v;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // semi-transparent black background
        ColorDrawable colorDrawable = new ColorDrawable(1610612736);
        // Setting the background here, not at start, means the dimmed backdrop appears only after
        // the animation has played.
        this.view.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
