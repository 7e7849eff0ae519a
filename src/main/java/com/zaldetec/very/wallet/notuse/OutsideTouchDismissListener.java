/*
 * Dismisses the QQ amount popup when a touch is released outside typeLayout's bounds, and consumes
 * every touch event.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.MotionEvent;
import android.view.View;

/**
 * QQ充值弹窗外部触摸的监听器
 */
final class OutsideTouchDismissListener implements View.OnTouchListener {

	final QQAmountPopup dialog;

	OutsideTouchDismissListener(QQAmountPopup dialog) {
		super();
		this.dialog = dialog;
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The bounds are typeLayout's position within its parent. They are compared with event
        // coordinates relative to the view this listener is attached to, so they only line up when
        // typeLayout sits directly in that view.
        int width = dialog.typeLayout.getWidth();
        int height = dialog.typeLayout.getHeight();
        int top = dialog.typeLayout.getTop();
        int left = dialog.typeLayout.getLeft();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only ACTION_UP decides. With left 40 and width 200, x 250 > 240 dismisses, while x 240
        // keeps the popup open, because the edges count as inside.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < left || x > left + width || y < top || y > top + height) {
                dialog.dismiss();
            }
        }
        // Returning true consumes every event, including touches inside the box.
        return true;
    }
}
