/*
 * Handles the calendar popup's confirm button. It closes the popup and toasts the activity's
 * dateString. When a date has been picked, it also copies that date and its weekday into the
 * activity's text views.
 */
package com.zaldetec.very.wallet.notuse;

import android.text.TextUtils;
import android.view.View;

/**
 * 日历视图确定按钮
 */
final class CalendarConfirmClickListener implements View.OnClickListener {

	
	final CalendarPopupWindow popup;
	
	CalendarConfirmClickListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// Dismissing goes through the popup's override, which also clears activity.helper, so the
		// next show-calendar click builds a fresh popup.
		popup.dismiss();
		popup.activity.showToast(popup.activity.dateString);

		// 设置日期和周
		if (!TextUtils.isEmpty(popup.activity.dateString)) {
			popup.activity.weekText.setText(popup.activity.weekdayName(popup.activity.currentIndex));
			popup.activity.dateText.setText(popup.activity.dateString);
		}

	}
}
