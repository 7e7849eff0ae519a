/*
 * Dismisses the delete-card popup when a finger lifts outside the bounds of its inner layout, and
 * consumes every touch.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class BankCardDeleteTouchListener implements View.OnTouchListener {
    final BankCardDeletePopup owner;

    BankCardDeleteTouchListener(BankCardDeletePopup bankcarddeletepopup) {
        owner = bankcarddeletepopup;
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
            // Bounds are inclusive: with left 40 and width 400, a lift at any x from 40 to 440
            // counts as inside, and 441 dismisses.
            if (cur_x < me_left || cur_x > me_left + me_width || cur_y < me_top || cur_y > me_top + me_height)
                owner.dismiss();
        }
        return true;
    }
}
