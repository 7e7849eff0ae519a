/*
 * Closes the area popup when a touch is released outside its content layout, and marks every touch
 * reaching the popup's root view as handled.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.MotionEvent;
import android.view.View;

final class AreaPopupTouchListener implements View.OnTouchListener {
  AreaPopupTouchListener(AreaPickerPopup areaPickerPopup) {
    popup = areaPickerPopup;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int outerWidth = popup.contentLayout.getWidth();
    int outerHeight = popup.contentLayout.getHeight();
    int outerTop = popup.contentLayout.getTop();
    int outerLeft = popup.contentLayout.getLeft();
    // The event is in the touched view's coordinates, while the bounds come from the content
    // layout's position in its parent. With left 0, top 1200, width 1080 and height 720, a release
    // at y 500 lies above 1200 and dismisses.
    int eventX = (int) motionEvent.getX();
    int eventY = (int) motionEvent.getY();
    // dismiss when the touch is released outside the content area
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      if (eventX < outerLeft || eventX > outerLeft + outerWidth || 
          eventY < outerTop || eventY > outerTop + outerHeight) {
        popup.dismiss();
      }
    }
    // Returning true reports each touch that reaches this view as handled, inside or outside the
    // content.
    return true;
  }

  final AreaPickerPopup popup;
}
