/*
 * Pages the popup's calendar back one month via lastMonth(); the heading is updated through
 * YearMonthChangeListener.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.view.KCalendar;

/**
 * 上一个月日历视图
 */
final class PreviousMonthClickListener implements View.OnClickListener {

	private final KCalendar calendarView;
	final CalendarPopupWindow popup;
	
	PreviousMonthClickListener(CalendarPopupWindow popup, KCalendar calendarView) {
		this.popup = popup;
		this.calendarView = calendarView;
	}

	@Override
	public void onClick(View v) {
		calendarView.lastMonth();
	}
}
