/*
 * Reacts to a calendar cell tap. A day from the neighbouring month pages the calendar to that
 * month. A day in the shown month becomes the selection stored in the activity.
 */
package com.zaldetec.very.wallet.notuse;

import com.zaldetec.very.wallet.view.KCalendar;
import com.zaldetec.very.wallet.view.OnValueSelectedListener;

/**
 * 所选中的日期
 */
final class DateSelectListener implements OnValueSelectedListener {

	private final KCalendar calendarView;
	final CalendarPopupWindow popup;
	
	DateSelectListener(CalendarPopupWindow popup, KCalendar calendarView) {
		this.popup = popup;
		this.calendarView = calendarView;
	}

	@Override
	public void onValueSelected(int position, String value) {
		// The month is the text between the first and last '-'; for example, a middle field of
		// "03" gives 3.
		int newMonth = Integer.parseInt(value.substring(value.indexOf("-") + 1,
				value.lastIndexOf("-")));
		// A difference of 1 means the previous month. The value -11 covers the year wrap: shown
		// month 1 and tapped month 12 give 1 - 12 = -11, so lastMonth() is called.
		if (calendarView.getCalendarMonth() - newMonth == 1
				|| calendarView.getCalendarMonth() - newMonth == -11) {
			calendarView.lastMonth();
		} else if (newMonth - calendarView.getCalendarMonth() == 1
				|| newMonth - calendarView.getCalendarMonth() == -11) {
			calendarView.nextMonth();
		} else {
			// Any other difference, including 0, selects the day. The old selection is cleared
			// first so that only one date stays highlighted.
			calendarView.clearSelectedDate();
			calendarView.setSelectedDate(value);
			popup.activity.dateString = value + "  " + position;
			// CalendarConfirmClickListener later passes this position to weekdayName.
			popup.activity.currentIndex = position;
			// dateString ends up as the bare value, the form that CalendarPopupWindow parses when
			// reopening.
			popup.activity.dateString = value;
		}

	}
}
