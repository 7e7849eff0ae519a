/*
 * Rewrites the month heading whenever the calendar's displayed month changes, keeping it correct
 * after paging from the buttons or from DateSelectListener. For example, month 3 gives "3月" with
 * no leading zero.
 */
package com.zaldetec.very.wallet.notuse;

import android.widget.TextView;

import com.zaldetec.very.wallet.view.OnValueChangedListener;

/**
 * 当前月份改变监听器
 */
final class YearMonthChangeListener implements OnValueChangedListener {

	private final TextView monthView;

	final CalendarPopupWindow popup;
	
	YearMonthChangeListener(CalendarPopupWindow popup, TextView monthView) {
		this.popup = popup;
		this.monthView = monthView;
	}

	@Override
	public void onValueChanged(int year, int month) {
		monthView.setText(year + "年" + month + "月");
	}
}
