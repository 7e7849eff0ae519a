/*
 * Treats a finger lift outside contentLayout's bounds as acceptance of the detected city: it sets
 * the activity's city button and dismisses the popup. It returns true, so every touch event is
 * consumed.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	private final String city;
	final LocationConfirmPopup popup;

	OutsideTouchListener(LocationConfirmPopup locationConfirmPopup, String str) {
		popup = locationConfirmPopup;
		city = str;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
    	int maxWidth = popup.contentLayout.getWidth();
        int maxHeight =popup.  contentLayout.getHeight();
        int maxTop =popup.  contentLayout.getTop();
        int maxLeft = popup. contentLayout.getLeft();
        
        int x = (int) event.getX();
        int y = (int) event.getY();
        
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            // Example: with left 40, top 200, width 400 and height 300, a lift at x 20 is outside
            // and dismisses the popup, while a lift at (100, 300) does nothing.
            if (x < maxLeft || x > maxLeft+maxWidth || y<maxTop || y>maxTop+maxHeight) {
                popup.activity.cityButton.setText(city);
                popup.dismiss();
            }
        }
        return true;
	}
}
