/*
 * Animation listener that gives the wrapped view a translucent black background once the animation
 * ends. The start and repeat callbacks do nothing, and the activity argument is not kept.
 */
package com.zaldetec.very.wallet.sdk;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class BackgroundDimListener implements Animation.AnimationListener {
  private final View view;

  BackgroundDimListener(SDKAddBankActivity addBankActivity, View v) {
    this.view = v;
  }

  @Override
  public final void onAnimationStart(Animation arg0) {
  }

  @Override
  public final void onAnimationRepeat(Animation arg0) {
  }

  @Override
  public final void onAnimationEnd(Animation arg0) {
    // ARGB 0x40000000 is black at alpha 64 of 255, roughly 25% opacity.
    final ColorDrawable dim = new ColorDrawable(0x40000000);
    this.view.setBackgroundDrawable(dim);
  }
}
