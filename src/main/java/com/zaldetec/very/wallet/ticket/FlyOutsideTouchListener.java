/*
 * Dismisses the flight filter popup when a finger lifts outside areaLayout's box, and consumes
 * every touch on the root view.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.MotionEvent;
import android.view.View;

final class FlyOutsideTouchListener implements View.OnTouchListener{
	final FlySelectorPopup popup;
	
	FlyOutsideTouchListener(FlySelectorPopup popup){
		this.popup = popup;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		int width = popup.areaLayout.getWidth();
		int height = popup.areaLayout.getHeight();
		int top = popup.areaLayout.getTop();
		int left = popup.areaLayout.getLeft();
		int x = (int) motionevent.getX();
		int y = (int) motionevent.getY();
		// Edges count as inside. With left 40 and width 400, x 440 keeps the popup open and x 441
		// closes it.
		if (motionevent.getAction() == MotionEvent.ACTION_UP)
			if (x < left || x > width + left || y < top || y > top + height)
				popup.dismiss();
		return true;
	}
}
