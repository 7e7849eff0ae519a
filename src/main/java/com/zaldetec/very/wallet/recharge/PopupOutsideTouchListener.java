/*
 * Touch listener on the price popup's root view that dismisses the popup when a finger lifts
 * outside its inner layout.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.MotionEvent;
import android.view.View;

final class PopupOutsideTouchListener implements View.OnTouchListener {
   final RechargePricePopup popup;

   PopupOutsideTouchListener(RechargePricePopup popup) {
      this.popup = popup;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      int width = this.popup.popupLayout.getWidth();
      int height = this.popup.popupLayout.getHeight();
      int top = this.popup.popupLayout.getTop();
      int left = this.popup.popupLayout.getLeft();
      int x = (int)event.getX();
      int y = (int)event.getY();
      // dismiss when the touch is released outside the popup content
      if(event.getAction() == MotionEvent.ACTION_UP && (x < left || x > left + width || y < top || y > top + height)) {
         this.popup.dismiss();
      }

      // Returns true for every event, so the root view consumes all touches, down and move as well
      // as up.
      return true;
   }
}
