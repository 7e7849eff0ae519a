/*
 * Animation listener tied to one view: when the animation ends it gives that view a translucent
 * black background with ARGB alpha 0x40, about 25 percent. Start and repeat do nothing.
 */
package com.zaldetec.very.wallet.main;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class PopupAnimationListener implements Animation.AnimationListener {

    final PersonalCenterActivity activity;
    private final View view;

    PopupAnimationListener(PersonalCenterActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ColorDrawable dw3 = new ColorDrawable(0x40000000); //框外颜色
        this.view.setBackgroundDrawable(dw3);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
