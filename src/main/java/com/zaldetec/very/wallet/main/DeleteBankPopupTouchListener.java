package com.zaldetec.very.wallet.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes DeleteBankPopup when a touch is released outside listLayout.
 */
final class DeleteBankPopupTouchListener
	implements View.OnTouchListener
{

	final DeleteBankPopup popup;

	DeleteBankPopupTouchListener(DeleteBankPopup deletebankpopup)
	{
		popup = deletebankpopup;
	}

	// Dismisses the popup when a touch is released outside its content layout.
	@Override
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		int width = popup.listLayout.getWidth();
		int height = popup.listLayout.getHeight();
		int top = popup.listLayout.getTop();
		int left = popup.listLayout.getLeft();
		int x = (int)motionevent.getX();
		int y = (int)motionevent.getY();
		// A point exactly on an edge counts as inside.
		if(motionevent.getAction() == MotionEvent.ACTION_UP && (x < left || x > left + width || y < top || y > top + height))
			popup.dismiss();
		// Consumes every touch so nothing passes through to the activity underneath.
		return true;
	}
}
