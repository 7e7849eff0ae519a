/*
 * Closes the ID type popup when a finger lifts outside areaLayout's box, emptying the check icon
 * list first, and consumes every touch on the root view.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.MotionEvent;
import android.view.View;

final class PaperTypeTouchListener implements View.OnTouchListener {
	final PaperTypePopup popup;
	
	PaperTypeTouchListener(PaperTypePopup paperTypePopup){
		popup=paperTypePopup;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		int x1 = popup.areaLayout.getWidth();
		int y1 = popup.areaLayout.getHeight();
		int y2 = popup.areaLayout.getTop();
		int x2 = popup.areaLayout.getLeft();
		int mx = (int) motionevent.getX();
		int my = (int) motionevent.getY();
		if (motionevent.getAction() == MotionEvent.ACTION_UP 
				&& (mx < x2 || mx > (x2 + x1) || my < y2 || my > (y2 + y1))){
			popup.activity.indicators.clear();
			// confirmed is still false here, so the popup's dismiss restores the type it opened
			// with.
			popup.dismiss();
		}
		return true;
	}
}
