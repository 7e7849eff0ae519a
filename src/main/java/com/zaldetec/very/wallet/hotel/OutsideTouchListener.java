/*
 * Touch handler for the star popup that dismisses the popup when a finger lifts outside the star
 * layout, and that consumes every touch.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    final StarSelectPopup popup;

    OutsideTouchListener(StarSelectPopup popup2) {
        popup = popup2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The touch point is compared with the layout's box; for example, left 10 and width 100
        // count x from 10 to 110 as inside.
        int width = popup.starLayout.getWidth();
        int height = popup.starLayout.getHeight();
        int top = popup.starLayout.getTop();
        int left = popup.starLayout.getLeft();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // dismiss when the touch is released outside the star layout
        if (event.getAction() == MotionEvent.ACTION_UP && (x < left || x > width + left || y < top || y > top + height)) {
            popup.dismiss();
        }
        // Returning true consumes each event, so touches inside the layout go no further.
        return true;
    }
}
