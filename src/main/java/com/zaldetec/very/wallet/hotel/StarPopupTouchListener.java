/*
 * Closes the star popup when a finger lifts outside its star layout, comparing the touch point
 * with the layout's position and size. In that case no rating is set and message 5 is not sent.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.MotionEvent;
import android.view.View;

final class StarPopupTouchListener implements View.OnTouchListener {
    final StarPopup popup;

    StarPopupTouchListener(StarPopup popup) {
        this.popup = popup;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        int width = this.popup.starLayout.getWidth();
        int height = this.popup.starLayout.getHeight();
        int top = this.popup.starLayout.getTop();
        int left = this.popup.starLayout.getLeft();
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        // The check uses the layout's bounds in its parent's coordinates,
        // and edges count as inside.
        if (motionevent.getAction() == MotionEvent.ACTION_UP && (x < left || x > left + width || y < top || y > top + height)) {
            this.popup.dismiss();
        }
        // Returns true for every touch that reaches the root view, so each one is consumed.
        return true;
    }
}
