/*
 * Closes the category sort popup when a finger lifts outside its inner layout, and reports every
 * touch as handled.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class SortPopupTouchListener implements View.OnTouchListener {
    final SortPopupWindow owner;

    SortPopupTouchListener(SortPopupWindow sortpopupwindow) {
        owner = sortpopupwindow;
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
            // The check is inclusive at the edges: for left 0 and width 720, a lift at x 720 stays
            // open and x 721 dismisses.
            if (cur_x < me_left || cur_x > me_left + me_width || cur_y < me_top || cur_y > me_top + me_height)
                owner.dismiss();
        }
        return true;
    }
}
