/*
 * Animation callback that, once the fade-in ends, replaces the given view's background with a
 * fixed ARGB colour. The start and repeat callbacks do nothing.
 */
package com.zaldetec.very.wallet.tuan;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

final class DimBackgroundListener
  implements Animation.AnimationListener
{
  final TuanListActivity activity;
  private final View anchorView;
  
  DimBackgroundListener(TuanListActivity paramTuanListActivity, View paramView)
  {
    this.activity = paramTuanListActivity;
    this.anchorView = paramView;
  }
  
  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // The background is changed only at the end of the animation, so the colour shows after the
    // content has faded in, not during the fade.
    ColorDrawable localColorDrawable = new ColorDrawable(1073741824);
    this.anchorView.setBackgroundDrawable(localColorDrawable);
  }
  
  @Override
  public final void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public final void onAnimationStart(Animation paramAnimation) {}
}
