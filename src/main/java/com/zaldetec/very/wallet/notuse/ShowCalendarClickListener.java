/*
 * Opens the calendar popup only while activity.helper is null. Constructing CalendarPopupWindow
 * shows it, and its dismiss() resets helper, so repeated clicks never stack popups.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 显示日历选择弹窗的点击监听器
 */
final class ShowCalendarClickListener implements View.OnClickListener {

	final TravelReservationActivity activity;
	
	ShowCalendarClickListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.helper == null) {
			activity.helper = new CalendarPopupWindow(activity, TravelReservationActivity.currentActivity, activity.departureLayout);
		}
	}

}
