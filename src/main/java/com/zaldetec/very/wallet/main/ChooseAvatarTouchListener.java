/*
 * Dismisses the avatar popup when a finger lifts outside the options list, and consumes every
 * touch on the popup's root view.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

/** 
 * 点击弹窗内容区域以外时关闭弹窗
 */
final class ChooseAvatarTouchListener implements View.OnTouchListener {
	final ChooseAvatarPopup popup;

	ChooseAvatarTouchListener(ChooseAvatarPopup choosePortraitPopupWindow) {
		popup = choosePortraitPopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.list.getWidth();
		int width = popup.list.getHeight();
		int top = popup.list.getTop();
		int left = popup.list.getLeft();
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// x is checked against the list's left edge plus its width, and y against its top plus
			// its height; with left 0 and width 720, any x from 0 to 720 keeps the popup open.
			if (x < left || x > left + height || y < top || y > top + width) {
				popup.dismiss();
			}
		}
		return true;
	}

}
