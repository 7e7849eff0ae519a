/*
 * Treats a finger lift outside the container's rectangle as a request to close the paper popup,
 * clearing the paper list before dismissing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    final PaperPopupWindow popup;

    OutsideTouchListener(PaperPopupWindow popup) {
         
        this.popup = popup;
    }

    public boolean onTouch(View v, MotionEvent event) {
        int width = popup.container.getWidth();
        int height = popup.container.getHeight();
        int top = popup.container.getTop();
        int left = popup.container.getLeft();

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Only ACTION_UP counts; with left 40 and width 200, x 250 exceeds 240 and closes the
        // popup, while x of exactly 240 keeps it open.
        boolean touch = (event.getAction() == MotionEvent.ACTION_UP) && ((x < left) || (x > width + left) || (y < top) || (y > top + height));
        if (touch) {
            // The list is cleared so the next opening of the popup, which calls fillPapers again,
            // starts from scratch.
            popup.activity.papers.clear();
            popup.dismiss();
        }
        // Returning true consumes every touch on the content view, including ones that dismiss
        // nothing.
        return true;
    }

}
