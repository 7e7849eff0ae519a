/*
 * Touch listener for the avatar popup's content that dismisses the popup when a finger lifts
 * outside avatarLayout, and consumes every touch by returning true.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击选择区域以外时关闭弹出窗口
 */
final class PopupTouchListener implements View.OnTouchListener {

    final AvatarPopupWindow popupWindow;

    PopupTouchListener(AvatarPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int height = popupWindow.avatarLayout.getWidth();
        int width = popupWindow.avatarLayout.getHeight();
        int top = popupWindow.avatarLayout.getTop();
        int left = popupWindow.avatarLayout.getLeft();
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_UP) { // MotionEvent.ACTION_UP
            // x is checked against the layout's width and y against its height. With left 0, top
            // 800 and a height of 400, a lift at y 500 dismisses the popup, while one at y 900
            // does not.
            if (x < left || x > left + height || y < top || y > top + width) {
                popupWindow.dismiss();
            }
        }
        return true;
    }
}
