/*
 * Dismisses the sort popup when a touch ends outside its container, and consumes every touch that
 * reaches the content view.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.MotionEvent;
import android.view.View;

final class TuanSortTouchListener implements View.OnTouchListener {
    final TuanSortPopup popup;
    
    TuanSortTouchListener(TuanSortPopup popup) {
        this.popup = popup;
       
    }

    @Override
	public final boolean onTouch(View view, MotionEvent event) {
        // getLeft and getTop are relative to the container's parent. They line up with the event's
        // x and y only when that parent is the content view this listener is attached to.
        int width = this.popup.container.getWidth();
        int height = this.popup.container.getHeight();
        int top = this.popup.container.getTop();
        int left = this.popup.container.getLeft();
        int x = ((int)event.getX());
        int y = ((int)event.getY());
        // A finger lifted outside the container closes the popup
        if(event.getAction() == MotionEvent.ACTION_UP && (x < left || x > width + left || y < top || y > height + top)) {
            this.popup.dismiss();
        }

        // Consuming every action, ACTION_DOWN included, is what lets the later ACTION_UP reach
        // this listener.
        return true;
    }
}
