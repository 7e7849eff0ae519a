/*
 * Closes its popup when a touch is released outside the popup's inner container, comparing the
 * event point with the container's left, top, width and height.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {
	
	final DeletePopupWindow popup;
	
	PopupTouchListener(DeletePopupWindow popup) {
		this.popup = popup;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int width = popup.container.getWidth();
		int height = popup.container.getHeight();
		int top = popup.container.getTop();
		int left = popup.container.getLeft();
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Only a release counts, and the edges count as inside: with left 40 and width 400, x 20
		// or 441 dismisses but x 440 does not. Returning true consumes every touch.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (x < left || x > left + width || y < top || y > top + height) {
				popup.dismiss();
			}
		}
		return true;
	}
	
}
