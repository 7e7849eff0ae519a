/*
 * Full-screen popup that builds and shows itself in its constructor. It inflates the calendar
 * layout, starts the fade and slide-in animations, shows itself centred on the parent, and then
 * wires the KCalendar and button listeners. State is shared through the owning activity:
 * dateString chooses the month shown at open, DateSelectListener writes the picked date back, and
 * CalendarConfirmClickListener copies it into the activity's views. dismiss() clears
 * activity.helper so that ShowCalendarClickListener can create a new instance next time.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.view.KCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择弹出框
 *
 */
final class CalendarPopupWindow extends PopupWindow {

	/**
	 * Owning activity; it holds dateString, currentIndex, helper and the views that the popup's
	 * listeners update.
	 */
	final TravelReservationActivity activity;

	public CalendarPopupWindow(TravelReservationActivity activity, Context context,View parent) {
		super(context);
		this.activity = activity;
		View view = View.inflate(context, R.layout.popupwindow_calendar, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_1));

		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
        // Translucent black backdrop; in 0xb0000000 the alpha byte 0xb0 is 176 of 255, so the
        // screen behind shows through dimmed.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// The popup is displayed here, inside the constructor, so creating an instance is enough
		// to show it; the views below are looked up afterwards on the already-inflated content.
		showAtLocation(parent, Gravity.CENTER, 0, 0);
		update();
		TextView monthView = (TextView) view
				.findViewById(R.id.popupwindow_calendar_month);
		KCalendar calendarView = (KCalendar) view
				.findViewById(R.id.popupwindow_calendar);
		Button bt_enter = (Button) view
				.findViewById(R.id.popupwindow_calendar_bt_enter);
		// Default heading uses the calendar's current year and month, joined by the 年 and 月
		// characters.
		monthView.setText(calendarView.getCalendarYear() + "年"
				+ calendarView.getCalendarMonth() + "月");
		// A previously chosen date overrides the default month. Parsing expects at least two '-'
		// separators: the year is the text before the first '-', and the month is the text between
		// the first and last '-'. For example, the middle field "05" parses to 5, so the heading
		// shows no leading zero.
		if (activity.dateString != null) {
			int mYear = Integer.parseInt(activity.dateString.substring(0,
					activity.dateString.indexOf("-")));
			int mMonth = Integer.parseInt(activity.dateString.substring(
					activity.dateString.indexOf("-") + 1,
					activity.dateString.lastIndexOf("-")));
			monthView.setText(mYear + "年" + mMonth + "月");
			calendarView.showCalendar(mYear, mMonth);
			// Re-highlights the earlier selection once showCalendar has switched to that month.
			calendarView.setSelectedDate(activity.dateString);
		}

		// 标记的日期
		List<String> list = new ArrayList<String>();
		list.add("2014-04-01");
		list.add("2014-04-02");
		// Passes the listed date strings to the calendar to be marked.
		calendarView.addMarks(list);

		// 监听所选中的日期
		calendarView.setOnValueSelectedListener(new DateSelectListener(this, calendarView));

		// 监听当前月份
		calendarView.setOnValueChangedListener(new YearMonthChangeListener(this, monthView));

		RelativeLayout previousMonth = (RelativeLayout) view
				.findViewById(R.id.popupwindow_calendar_last_month);
		// Previous and next areas only page the calendar; the heading follows through
		// YearMonthChangeListener.
		previousMonth.setOnClickListener(new PreviousMonthClickListener(this, calendarView));

		RelativeLayout nextMonth = (RelativeLayout) view
				.findViewById(R.id.popupwindow_calendar_next_month);
		nextMonth.setOnClickListener(new NextMonthClickListener(this, calendarView));

		bt_enter.setOnClickListener(new CalendarConfirmClickListener(this));

	}

	/**
	 * Every dismissal, whether from the confirm button or PopupWindow's own outside-touch
	 * handling, passes through here.
	 */
	@Override
	public void dismiss() {
		// ShowCalendarClickListener only builds a popup while helper is null, so clearing it here
		// is what lets the calendar open again.
		activity.helper = null;
		super.dismiss();
	}
}
