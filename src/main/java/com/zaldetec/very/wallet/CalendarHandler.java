/*
 * Applies layout changes to a CalendarActivity from posted messages, adding rows built elsewhere
 * to its content layout and revealing the scroll view at the activity's stored offset.
 */
package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

final class CalendarHandler extends Handler {

    final CalendarActivity activity;

    CalendarHandler(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 11) {
            // Scrolls before making the view visible, so it first appears already at scrollOffset.
            this.activity.scrollView.scrollTo(0, this.activity.scrollOffset);
            this.activity.scrollView.setVisibility(View.VISIBLE);
        } else if (message.what == 100) {
            // -2 is LayoutParams.WRAP_CONTENT, so the row spans the parent's width and takes its
            // own height.
            this.activity.contentLayout.addView((LinearLayout) message.obj, LayoutParams.MATCH_PARENT, -2);
        } else if (message.what == 101) {
            this.activity.contentLayout.addView((LinearLayout) message.obj);
        }
        super.handleMessage(message);
    }
}
