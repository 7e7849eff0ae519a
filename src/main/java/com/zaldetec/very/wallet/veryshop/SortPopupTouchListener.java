/*
 * Closes the category popup when a finger lifts outside contentLayout: with left 0, width 720, top
 * 100 and height 400, lifting at y 600 dismisses it. Returning true consumes every touch.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.MotionEvent;
import android.view.View;

final class SortPopupTouchListener implements View.OnTouchListener {

	final ShopSortPopupWindow owner;

	SortPopupTouchListener(ShopSortPopupWindow owner2) {
		this.owner = owner2;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent event) {
		int width = this.owner.contentLayout.getWidth();
		int height = this.owner.contentLayout.getHeight();
		int top = this.owner.contentLayout.getTop();
		int left = this.owner.contentLayout.getLeft();
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP && (x < left || x > width + left || y < top || y > top + height)) {
			this.owner.dismiss();
		}
		return true;
	}
}
