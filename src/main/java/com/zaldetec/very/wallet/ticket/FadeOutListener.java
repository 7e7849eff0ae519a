/*
 * Animation listener that, once the animation ends, gives the stored view a translucent black
 * background; start and repeat do nothing.
 */
package com.zaldetec.very.wallet.ticket;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class FadeOutListener
  implements Animation.AnimationListener
{
  final AirTicketListActivity activity;
  private final View backgroundView;

  FadeOutListener(AirTicketListActivity activity, View backgroundView)
  {
    this.activity = activity;
    this.backgroundView = backgroundView;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // 1073741824 is 0x40000000 as ARGB: black with alpha 0x40, about a quarter opaque.
    this.backgroundView.setBackgroundDrawable(new ColorDrawable(1073741824));
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
