/*
 * Pages the popup's calendar forward one month; the heading is updated by YearMonthChangeListener,
 * not here.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.view.KCalendar;

/**
 * 下一个月日历视图
 */
final class NextMonthClickListener implements View.OnClickListener {

	private final KCalendar calendarView;
	final CalendarPopupWindow popup;

	NextMonthClickListener(CalendarPopupWindow popup, KCalendar calendarView) {
		this.popup = popup;
		this.calendarView = calendarView;
	}

	@Override
	public void onClick(View v) {
		calendarView.nextMonth();
	}
}
