/*
 * Closes the sort popup when a finger lifts outside its inner layout, comparing the touch point
 * with the layout's position and size.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.MotionEvent;
import android.view.View;

final class SortPopupTouchListener implements View.OnTouchListener {
    final SortPopup popup;

    SortPopupTouchListener(SortPopup popup) {
        this.popup = popup;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        int width = this.popup.layout.getWidth();
        int height = this.popup.layout.getHeight();
        int top = this.popup.layout.getTop();
        int left = this.popup.layout.getLeft();
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        // Bounds are in the parent's coordinates, and edges count as inside.
        if (motionevent.getAction() == MotionEvent.ACTION_UP && (x < left || x > left + width || y < top || y > top + height)) {
            this.popup.dismiss();
        }
        // Returns true for every touch that reaches the root view, so each one is consumed whether
        // or not it closes the popup.
        return true;
    }
}
