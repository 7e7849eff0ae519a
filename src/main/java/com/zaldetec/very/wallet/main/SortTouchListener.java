/*
 * Closes the category popup when a finger lifts outside its inner layout; every touch on the
 * content view is consumed.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class SortTouchListener implements View.OnTouchListener
{
    final SortPopup popup;

    SortTouchListener(SortPopup popup)
    {
    	this.popup = popup;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event)
	{
    	int width = popup.popupLayout.getWidth();
		int height = popup.popupLayout.getHeight();
		int top = popup.popupLayout.getTop();
		int left = popup.popupLayout.getLeft();
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		// Only ACTION_UP is checked, so a drag that starts outside and lifts inside keeps the
		// popup open.
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (x < left || x > left + width || y < top || y > top + height)
			{
				popup.dismiss();
			}
		}
		
		return true;
    }
}
