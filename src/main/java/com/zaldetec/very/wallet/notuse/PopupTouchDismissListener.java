/*
 * Dismisses the QQ recharge type popup when a touch is released outside typeLayout, and consumes
 * every touch it receives.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.MotionEvent;
import android.view.View;

/**
 * QQ充值类型选项弹窗外部触摸监听器
 */
final class PopupTouchDismissListener implements View.OnTouchListener {

    final RechargeQqPopupWindow popup;

    PopupTouchDismissListener(RechargeQqPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // RechargeQqPopupWindow attaches this listener to its root view, so getX/getY and
        // typeLayout's getLeft/getTop are compared in that root's coordinates.
        int width = popup.typeLayout.getWidth();
        int height = popup.typeLayout.getHeight();
        int top = popup.typeLayout.getTop();
        int left = popup.typeLayout.getLeft();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only release decides. With top 100 and height 300, y 401 > 400 dismisses, while y 400
        // stays open, because the edges count as inside.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < left || x > left + width || y < top || y > top + height) {
                popup.dismiss();
            }
        }
        // Returning true consumes every event that reaches this listener.
        return true;
    }

}
