/*
 * Closes the discount sort popup when a finger lifts outside its inner layout; returning true
 * consumes every touch on the content view.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class SecondarySortTouchListener implements View.OnTouchListener {
    final SecondarySortPopupWindow owner;

    SecondarySortTouchListener(SecondarySortPopupWindow secondarysortpopupwindow) {
        owner = secondarysortpopupwindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        int me_width = owner.layout.getWidth();
        int me_height = owner.layout.getHeight();
        int me_top = owner.layout.getTop();
        int me_left = owner.layout.getLeft();
        int cur_x = (int) motionevent.getX();
        int cur_y = (int) motionevent.getY();
        if (motionevent.getAction() == MotionEvent.ACTION_UP) {
            // Edges count as inside: with top 0 and height 300, a lift at y 300 keeps the popup
            // open and y 301 closes it.
            if (cur_x < me_left || cur_x > me_left + me_width || cur_y < me_top || cur_y > me_top + me_height)
                owner.dismiss();
        }
        return true;
    }
}
