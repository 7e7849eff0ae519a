/*
 * Closes the sort popup when a finger lifts outside the options container and consumes every touch
 * on the content view.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.MotionEvent;
import android.view.View;

final class SortPopupTouchListener2 implements View.OnTouchListener {

	final SortPopupWindow sortPopup;

	SortPopupTouchListener2(SortPopupWindow sortPopup) {
		super();
		this.sortPopup = sortPopup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int width = sortPopup.container.getWidth();
		int height = sortPopup.container.getHeight();
		int top = sortPopup.container.getTop();
		int left = sortPopup.container.getLeft();

		final int x = (int) event.getX();
		final int y = (int) event.getY();

		// The edges count as inside: with left 0, width 400, top 100 and height 300, a lift at y
		// 401 dismisses but y 400 does not.
		if(MotionEvent.ACTION_UP == event.getAction() && (x < left || x > left + width || y < top || y > top + height)){
			sortPopup.dismiss();
		}
		return true;
	}

}
