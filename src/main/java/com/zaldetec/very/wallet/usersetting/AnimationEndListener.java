/*
 * Dims a container view once an animation ends by giving it a translucent black background; start
 * and repeat events do nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    private final View containerView;
    final SetDailyAmountActivity activity;

    AnimationEndListener(SetDailyAmountActivity setDailyAmountActivity, View containerView) {
        activity = setDailyAmountActivity;
        this.containerView = containerView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 0x40000000 is ARGB: alpha 0x40, which is 64 of 255 or about 25%, over black.
        containerView.setBackgroundDrawable(new ColorDrawable(0x40000000));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
