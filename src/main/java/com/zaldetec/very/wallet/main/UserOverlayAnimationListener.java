/*
 * Gives the view a translucent black background once an animation finishes; the start and repeat
 * callbacks do nothing.
 */
package com.zaldetec.very.wallet.main;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class UserOverlayAnimationListener implements Animation.AnimationListener {

    private final View view;

    UserOverlayAnimationListener(UserCenterFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    final UserCenterFragment fragment;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 0x40000000 is an ARGB value: alpha 0x40 (64 of 255, about 25% opacity) over black.
        ColorDrawable colorDrawable = new ColorDrawable(0x40000000);
        view.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

}
