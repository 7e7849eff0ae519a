/*
 * Closes CardSortPopupWindow when a tap ends outside its sortLayout, and consumes every touch on
 * the popup's view.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class ZonePopupTouchListener implements View.OnTouchListener {
    final CardSortPopupWindow owner;

    ZonePopupTouchListener(CardSortPopupWindow host) {
        owner = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int width = owner.sortLayout.getWidth();
        int height = owner.sortLayout.getHeight();
        int top = owner.sortLayout.getTop();
        int left = owner.sortLayout.getLeft();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Only a completed tap dismisses, not a drag or press.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Edge points count as inside: with left 20 and width 300, any x from 20 to 320 keeps
            // the popup, while 19 or 321 closes it.
            if (x < left || x > width + left || y < top || y > top + height) {
                owner.dismiss();
            }
        }
        return true;
    }
}
