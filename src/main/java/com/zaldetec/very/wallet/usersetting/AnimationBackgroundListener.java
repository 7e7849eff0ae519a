/*
 * Waits for an animation on the add-bank-card screen to end, then gives the stored view a
 * translucent dark background; start and repeat events are ignored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

// Animation background listener
final class AnimationBackgroundListener implements Animation.AnimationListener {
    final AddBankCardActivity activity;
    private final View view;

    AnimationBackgroundListener(AddBankCardActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // 0x40000000 is ARGB black with alpha 0x40, about 25 percent opacity (64 of 255).
        ColorDrawable colorDrawable = new ColorDrawable(0x40000000);
        view.setBackgroundDrawable(colorDrawable);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
