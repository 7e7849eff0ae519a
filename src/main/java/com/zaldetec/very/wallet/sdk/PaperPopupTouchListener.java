/*
 * Closes the ID-document popup when a finger lifts outside the list layout's rectangle. It also
 * empties the host's document list, which PaperPopupWindow refills through initPaperList when it
 * is next built.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class PaperPopupTouchListener implements OnTouchListener {
	final PaperPopupWindow popup;
	
	PaperPopupTouchListener(PaperPopupWindow popup) {
		this.popup = popup;
	};

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int height = popup.layout.getWidth();
		int width = popup.layout.getHeight();
		int top = popup.layout.getTop();
		int left = popup.layout.getLeft();
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// touch released outside the list layout closes the popup
			if (x < left || x > left + height || y < top || y > top + width) {
				popup.hostActivity.papers.clear();
				popup.dismiss();
			}
		}
		// Returning true marks every touch on the root view as handled, including touches that
		// close nothing.
		return true;
	} 
	
}
