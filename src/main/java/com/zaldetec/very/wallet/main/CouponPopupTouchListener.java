package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the ListSortPopup root view. It closes the popup on taps outside the popup's
 * content layout.
 */
final class CouponPopupTouchListener
	implements View.OnTouchListener
{

	final ListSortPopup dialog;

	CouponPopupTouchListener(ListSortPopup listsortpopup)
	{
		dialog = listsortpopup;
	}

	// Dismisses the popup when a touch is released outside its content layout.
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		int width = dialog.popupLayout.getWidth();
		int height = dialog.popupLayout.getHeight();
		int top = dialog.popupLayout.getTop();
		int left = dialog.popupLayout.getLeft();
		int x = (int)motionevent.getX();
		int y = (int)motionevent.getY();
		// The popup closes only when the finger lifts. The edges themselves count as inside.
		if(motionevent.getAction() == MotionEvent.ACTION_UP && (x < left || x > left + width || y < top || y > top + height))
			dialog.dismiss();
		// Returning true consumes every touch, so taps never reach views behind the popup.
		return true;
	}
}
