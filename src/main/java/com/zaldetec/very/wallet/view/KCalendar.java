/*
 * Builds the week-day header and the 42 day cells once in init, then repaints them on every
 * showCalendar call. showCalendar is the only place that sets the year, month, cell texts, colours
 * and dayValues. Navigation, marks and selection each change state and then call showCalendar
 * again, so the month-change listener fires on every such redraw, even when the month stays the
 * same. Dates are compared as zero-padded strings, which is why incoming dates go through
 * normalise first. All cell taps go to one shared DayClickListener.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a week-day header and a table of 6 rows by 7 days (Sunday first), with the
 * tail of the previous and the head of the next month greyed. Days are "yyyy-MM-dd" strings. A
 * tapped day is reported with its week-day column; a month change reports year and month.
 */
public class KCalendar extends LinearLayout {

	private static final int ROWS = 6;
	private static final int COLUMNS = 7;
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	/**
	 * Package-private, like dayValues, so other classes of this package can read it.
	 */
	OnValueSelectedListener listener;
	private OnValueChangedListener changedListener;
	/** The date string of each cell, [row][column]. */
	String[][] dayValues = new String[ROWS][COLUMNS];

	private LinearLayout table;
	private int calendarYear;
	/** 1..12 */
	private int calendarMonth;
	private String selectedDate;
	/**
	 * Normalised date strings of marked days; entries are only ever added, and duplicates are
	 * kept.
	 */
	private final List<String> marks = new ArrayList<String>();

	public KCalendar(Context context) {
		super(context);
		init();
	}

	public KCalendar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Builds the views once; showCalendar later changes only their text and colours, so it relies
	 * on the table holding exactly ROWS rows of COLUMNS TextViews, in this order.
	 */
	private void init() {
		setOrientation(VERTICAL);
		LinearLayout header = new LinearLayout(getContext());
		for (String day : WEEK) {
			TextView text = new TextView(getContext());
			text.setText(day);
			text.setGravity(Gravity.CENTER);
			text.setTextColor(Color.parseColor("#666666"));
			header.addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		table = new LinearLayout(getContext());
		table.setOrientation(VERTICAL);
		// One listener instance serves all 42 cells.
		DayClickListener dayClickListener = new DayClickListener(this);
		// 40dp converted to pixels, so on a screen of density 2 each cell is 80px tall.
		int cellHeight = Math.round(40 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < ROWS; i++) {
			LinearLayout row = new LinearLayout(getContext());
			for (int j = 0; j < COLUMNS; j++) {
				TextView cell = new TextView(getContext());
				cell.setGravity(Gravity.CENTER);
				cell.setOnClickListener(dayClickListener);
				row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
			}
			table.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		addView(table, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH is 0-based, hence +1 to match the 1..12 months that showCalendar takes;
		// no change listener can be set yet at this point.
		showCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
	}

	/** Shows the given month (1..12). */
	public void showCalendar(int year, int month) {
		calendarYear = year;
		calendarMonth = month;
		// clear() drops the current time fields, so only year, month and day are set.
		Calendar day = Calendar.getInstance();
		day.clear();
		day.set(year, month - 1, 1);
		// Back to the Sunday of the first week.
		day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		// Example: April 2014 starts on a Tuesday (DAY_OF_WEEK 3), so the step above goes back 2
		// days and the 42 cells run from 30 March to 10 May. Six rows always suffice, since a
		// 31-day month that starts on a Saturday needs 6 + 31 = 37 cells.
		for (int i = 0; i < ROWS; i++) {
			LinearLayout row = (LinearLayout) table.getChildAt(i);
			for (int j = 0; j < COLUMNS; j++) {
				String value = format(day);
				dayValues[i][j] = value;
				TextView cell = (TextView) row.getChildAt(j);
				cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				// Cells outside the shown month get the grey colour.
				boolean inMonth = day.get(Calendar.MONTH) == month - 1;
				cell.setTextColor(inMonth ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
				// A selection wins over a mark; both are compared against the zero-padded form
				// made by format.
				if (value.equals(selectedDate)) {
					cell.setBackgroundColor(Color.parseColor("#3399FF"));
					cell.setTextColor(Color.WHITE);
				} else if (marks.contains(value)) {
					cell.setBackgroundColor(Color.parseColor("#FFE0B2"));
				} else {
					cell.setBackgroundColor(Color.TRANSPARENT);
				}
				// Calendar.add rolls over the ends of months and years.
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
		// Fires on every redraw, including those caused by addMarks and setSelectedDate.
		if (changedListener != null) {
			changedListener.onValueChanged(year, month);
		}
	}

	private static String format(Calendar day) {
		return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
				day.get(Calendar.DAY_OF_MONTH));
	}

	/** Normalises "2014-4-1" to "2014-04-01". */
	private static String normalise(String date) {
		// Input that does not split into three parts, or that has a part that is not a number, is
		// returned unchanged and so never matches a cell.
		String[] parts = date.trim().split("-");
		if (parts.length != 3) {
			return date;
		}
		try {
			return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[0].trim()),
					Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
		} catch (NumberFormatException e) {
			return date;
		}
	}

	public int getCalendarYear() {
		return calendarYear;
	}

	public int getCalendarMonth() {
		return calendarMonth;
	}

	/**
	 * January wraps to December of the year before; nextMonth mirrors this at December.
	 */
	public void lastMonth() {
		if (calendarMonth == 1) {
			showCalendar(calendarYear - 1, 12);
		} else {
			showCalendar(calendarYear, calendarMonth - 1);
		}
	}

	public void nextMonth() {
		if (calendarMonth == 12) {
			showCalendar(calendarYear + 1, 1);
		} else {
			showCalendar(calendarYear, calendarMonth + 1);
		}
	}

	/** Marks the given days ("yyyy-MM-dd"). */
	public void addMarks(List<String> dates) {
		for (String date : dates) {
			marks.add(normalise(date));
		}
		// Redraws the same month so the new marks show at once.
		showCalendar(calendarYear, calendarMonth);
	}

	public void setSelectedDate(String date) {
		// null clears the selection; clearSelectedDate relies on this.
		selectedDate = date == null ? null : normalise(date);
		showCalendar(calendarYear, calendarMonth);
	}

	public void clearSelectedDate() {
		setSelectedDate(null);
	}

	public void setOnValueSelectedListener(OnValueSelectedListener listener) {
		this.listener = listener;
	}

	public void setOnValueChangedListener(OnValueChangedListener listener) {
		changedListener = listener;
	}
}
