/*
 * Touch handler on the popup's full-screen content view. It dismisses the popup when a finger
 * lifts outside the inner layout's rectangle and consumes every touch it receives.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener
  implements View.OnTouchListener
{
  final AreaPopupWindow popup;
  
  OutsideTouchListener(AreaPopupWindow paramAreaPopupWindow)
  {
    this.popup = paramAreaPopupWindow;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // getLeft and getTop are relative to the layout's parent, so they match the event's
    // coordinates only while that parent is the touched view. For example, with left 0, top 300,
    // width 720 and height 500, a release at y 200 dismisses the popup and one at y 500 does not.
    int i = this.popup.layout.getWidth();
    int j = this.popup.layout.getHeight();
    int k = this.popup.layout.getTop();
    int m = this.popup.layout.getLeft();
    int n = (int)paramMotionEvent.getX();
    int i1 = (int)paramMotionEvent.getY();
    // dismiss when a touch is released outside the content layout
    if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && ((n < m) || (n > i + m) || (i1 < k) || (i1 > k + j))) {
      this.popup.dismiss();
    }
    // Returning true consumes every action, including down and move, whether or not the popup is
    // dismissed.
    return true;
  }
}
