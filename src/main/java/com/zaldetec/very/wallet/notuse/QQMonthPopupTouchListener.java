package com.zaldetec.very.wallet.notuse;

import android.view.MotionEvent;
import android.view.View;

final class QQMonthPopupTouchListener implements View.OnTouchListener {

    final QQMonthPricePopup popup;

    QQMonthPopupTouchListener(QQMonthPricePopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int width = popup.typeLayout.getWidth();
        int height = popup.typeLayout.getHeight();
        int scrolyo = popup.typeLayout.getTop();
        int scrolx = popup.typeLayout.getLeft();

        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with left 0, top 200, width 720 and height 400, a lift at y=650 lies
            // below 600 and closes the popup, while a lift at y=400 keeps it open. Returning true
            // consumes every touch.
            if (x < scrolx || x > width + scrolx || y < scrolyo || y > scrolyo + height) {
                popup.dismiss();
            }
        }
        return true;
    }
}
