/*
 * Closes the business sort popup when a finger lifts outside its inner layout, and consumes every
 * touch on the content view.
 */
package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

final class BusinessSortTouchListener implements View.OnTouchListener
{
    final BusinessSortPopup popup;

    BusinessSortTouchListener(BusinessSortPopup popup)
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
		
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// Edges count as inside: with left 0 and width 300, x 300 keeps the popup open and x
			// 301 closes it.
			if (x < left || x > left + width || y < top || y > top + height)
			{
				popup.dismiss();
			}
		}
		
		return true;
    }
}
