/*
 * Closes the bank card popup when a touch ends outside the bounds of areaLayout, given by its
 * left, top, width and height.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	final BankCardPopupWindow popup;

	OutsideTouchListener(BankCardPopupWindow p) {
		popup = p;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int width = popup.areaLayout
				.getWidth();
		int height = popup.areaLayout
				.getHeight();
		int top = popup.areaLayout.getTop();
		int left = popup.areaLayout.getLeft();
		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// Edges count as inside: with left 0 and width 100, x 100 keeps the popup and x 101
			// closes it.
			if (x < left || x > left + width || y < top || y > top + height) {
				popup.dismiss();
			}
		}
		// Every touch is consumed, even those inside the area.
		return true;
	}
}
