/*
 * Hides the bottom bar through animateBottomBar(GONE) when a touch goes down and shows it again on
 * release. Other actions, including move and cancel, change nothing.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.MotionEvent;
import android.view.View;

final class TouchVisibilityListener implements View.OnTouchListener {

	final HotelListActivity activity;
	
	TouchVisibilityListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent arg1) {
		switch (arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.activity.animateBottomBar(View.GONE);
			break;

		case MotionEvent.ACTION_UP:
			this.activity.animateBottomBar(View.VISIBLE);

			break;

		default:
			break;
		}

		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

}
