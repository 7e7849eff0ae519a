/*
 * Dismisses the SeatPopupWindow when a touch is lifted outside its root view's bounds; every touch
 * event is consumed by returning true.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchDismisser implements View.OnTouchListener {
	
	final SeatPopupWindow popup;

	OutsideTouchDismisser(SeatPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int width = this.popup.root.getWidth();
		int height = this.popup.root.getHeight();
		int top = this.popup.root.getTop();
		int left = this.popup.root.getLeft();
		int x = (int) event.getX();
		int y = (int) event.getY();
		// Edges count as inside: with left 40 and width 200, an x of 240 keeps the popup open and
		// 241 dismisses it.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& ((x < left) || (x > width + left) || (y < top) || (y > top + height))) {
			this.popup.dismiss();
		}
		return true;
	}
}
