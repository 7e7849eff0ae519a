/*
 * Turns a tap on any day view into a pickDate call, using the view's own tag or, if it has none,
 * its parent's.
 */
package com.zaldetec.very.wallet;

import android.view.View;

/**
 * A day cell (or its selected box) carries its day as millis in the tag; blank cells have none.
 * The selected box's text has no tag of its own and stands for its box.
 */
final class CalendarDayClickListener implements View.OnClickListener {
	final CalendarActivity activity;

	CalendarDayClickListener(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Object tag = view.getTag() != null ? view.getTag() : ((View) view.getParent()).getTag();
		// Blank cells carry no Long tag, so a tap on one does nothing.
		if (tag instanceof Long) {
			activity.pickDate(((Long) tag).longValue());
		}
	}
}
