/*
 * Closes the delete popup when a touch ends outside its menu box, by comparing the touch point
 * with the bounds of menuLayout.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.MotionEvent;
import android.view.View;

final class PopupOutsideTouchListener implements View.OnTouchListener {
final DeleteBankCardPopup popup;

PopupOutsideTouchListener(DeleteBankCardPopup popup) {
	this.popup = popup;
}

/**
 * Closes the popup when a finger lifts outside the menu box.
 */
@Override
public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
	int width = this.popup.menuLayout.getWidth();
	int height = this.popup.menuLayout.getHeight();
	int top = this.popup.menuLayout.getTop();
	int left = this.popup.menuLayout.getLeft();

	int x = (int) paramMotionEvent.getX();
	int y = (int) paramMotionEvent.getY();

	// Only ACTION_UP counts, so a touch that ends inside the box keeps the popup open. The edges
	// count as inside: with left 40 and width 200, any x from 40 through 240 is inside.
	if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP) && (x < left || x > left + width || y < top || y > top + height)) {
		this.popup.dismiss();
	}
	// The listener reports every touch as consumed, whether or not the popup was dismissed.
	return true;
}
}
