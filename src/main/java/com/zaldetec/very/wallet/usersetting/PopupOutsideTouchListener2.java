package com.zaldetec.very.wallet.usersetting;

import android.view.MotionEvent;
import android.view.View;

final class PopupOutsideTouchListener2 implements View.OnTouchListener {
    final BankAreaPopup popup;

    PopupOutsideTouchListener2(BankAreaPopup popup) {
        this.popup = popup;
    }

    /**
     * Consumes every touch. On ACTION_UP, a point inside areaLayout's bounds, edges included,
     * keeps the popup open; any other point dismisses it. Other actions change nothing.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        int width = this.popup.areaLayout.getWidth();
        int height = this.popup.areaLayout.getHeight();
        int top = this.popup.areaLayout.getTop();
        int left = this.popup.areaLayout.getLeft();
        int x = (int) event.getX();
        int y = (int) event.getY();
        int right;
        int bottom;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            right = left + width;
            bottom = top + height;
            if (x >= left && x <= right && y >= top && y <= bottom) {
                return true;
            }
            this.popup.dismiss();
            return true;
        }
        return true;
    }
}
