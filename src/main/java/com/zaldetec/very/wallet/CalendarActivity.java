/*
 * Shows a date picker. onCreate fills a range that starts today, hides the scroll view and runs
 * CalendarLoadTask on ThreadPool, which builds the month grids off the main thread and passes
 * their views through handler. createWeekRow makes the seven cells of each week, and all of them
 * share one CalendarDayClickListener. That listener reads a cell's millis tag and calls pickDate,
 * which puts the day into the result Intent and finishes. compareDates orders two days and ignores
 * the time of day.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.ThreadPool;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期选择: a scrolling list of month grids from today on; tapping a day returns result 8888 with
 * pickedDate ("yyyy-MM-dd"), year, month (1-based) and day.
 */
public class CalendarActivity extends BaseActivity {
	/** Days that can be picked, today included. */
	static final int DAY_COUNT = 90;

	/**
	 * Holds the start, the selected day and the title for the loading code; it is filled
	 * completely in onCreate before the load task starts.
	 */
	CalendarDateRange dateRange;
	/**
	 * Holds the same object as this; it is set in onCreate so the views built by createWeekRow
	 * have a Context.
	 */
	Context context;
	/**
	 * Receives the grids' messages and, last, the 11 sent by CalendarLoadTask.
	 */
	Handler handler = new CalendarHandler(this);
	ScrollView scrollView;
	/**
	 * Starts at 0 unless the loading code changes it.
	 */
	int scrollOffset = 0;
	LinearLayout contentLayout;
	LinearLayout selectedMonthLayout;

	/**
	 * -1, 0 or 1 as first is before, on or after the day of second; the time of day is ignored.
	 */
	static int compareDates(Calendar first, Calendar second) {
		// Packs each day into one int as year*10000 + month*100 + date. Month (0..11) times 100
		// plus date (1..31) is at most 1131, which is below 10000, and date stays below 100, so
		// the fields never overlap and comparing the ints orders the days. Example: year Y, month
		// 11, day 31 gives Y*10000+1131, and the first day of year Y+1 gives Y*10000+10001, which
		// is larger.
		int a = first.get(Calendar.YEAR) * 10000 + first.get(Calendar.MONTH) * 100 + first.get(Calendar.DATE);
		int b = second.get(Calendar.YEAR) * 10000 + second.get(Calendar.MONTH) * 100 + second.get(Calendar.DATE);
		return a < b ? -1 : (a == b ? 0 : 1);
	}

	/**
	 * Returns a fixed red, parsed again on each call; it is the same for every activity.
	 */
	static int getHolidayColor(CalendarActivity activity) {
		return Color.parseColor("#E53935");
	}

	static int getHighlightColor(CalendarActivity activity) {
		return Color.parseColor("#FF8A00");
	}

	/**
	 * One week: 7 cells, each a day text over a hidden "selected" box that holds the same text.
	 */
	static LinearLayout createWeekRow(CalendarActivity activity) {
		LinearLayout week = new LinearLayout(activity.context);
		week.setOrientation(LinearLayout.HORIZONTAL);
		CalendarDayClickListener listener = new CalendarDayClickListener(activity);
		// One listener object serves every view of the row and tells them apart only by their
		// tags.
		for (int i = 0; i < 7; i++) {
			RelativeLayout cell = new RelativeLayout(activity.context);
			TextView dayText = new TextView(activity.context);
			dayText.setGravity(Gravity.CENTER);
			dayText.setTextColor(Color.parseColor("#333333"));
			dayText.setOnClickListener(listener);
			cell.addView(dayText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			RelativeLayout selectedBox = new RelativeLayout(activity.context);
			selectedBox.setBackgroundColor(getHighlightColor(activity));
			// The box is gone by default, so the day text shows. Because it is added after
			// dayText, the RelativeLayout draws it on top when it is shown.
			selectedBox.setVisibility(View.GONE);
			selectedBox.setOnClickListener(listener);
			TextView selectedText = new TextView(activity.context);
			selectedText.setGravity(Gravity.CENTER);
			selectedText.setTextColor(Color.WHITE);
			// Clicks on the box's text reach the same listener, which then uses the box's tag.
			selectedText.setOnClickListener(listener);
			selectedBox.addView(selectedText, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			cell.addView(selectedBox, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Converts 48 dp to pixels; for example, density 2.0 gives 96 px. Width 0 with weight
			// 1 makes the seven cells share the row width equally.
			int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
			week.addView(cell, new LinearLayout.LayoutParams(0, height, 1.0f));
		}
		return week;
	}

	/** Returns the day whose cell carries these millis to the caller. */
	void pickDate(long millis) {
		// The tag is read in the default time zone, so it must mark a moment inside the wanted day
		// in that zone.
		Calendar picked = Calendar.getInstance();
		picked.setTimeInMillis(millis);
		Intent intent = new Intent();
		intent.putExtra("pickedDate", new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime()));
		intent.putExtra("year", picked.get(Calendar.YEAR));
		// Calendar.MONTH is 0-based, so 1 is added: March is 2 in Calendar and 3 in this extra.
		intent.putExtra("month", picked.get(Calendar.MONTH) + 1);
		intent.putExtra("day", picked.get(Calendar.DATE));
		// Result code 8888 travels with the extras, and finish then hands them to the caller's
		// onActivityResult.
		setResult(8888, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be set before any view is built, because createWeekRow uses activity.context.
		context = this;
		inflateContentLayout(R.layout.activity_calendar);
		scrollView = (ScrollView) findViewById(R.id.calendar_scroll);
		contentLayout = (LinearLayout) findViewById(R.id.calendar_content);
		hideRightButton();
		// Callers pass no extras: the range starts today, today is selected.
		dateRange = new CalendarDateRange(this);
		// startDate and selectedDate are separate Calendar objects, so changing one does not move
		// the other.
		dateRange.startDate = Calendar.getInstance();
		dateRange.selectedDate = Calendar.getInstance();
		dateRange.dayCount = DAY_COUNT;
		setTitleText(dateRange.title);
		// Hidden until the month grids are in place (what 11 shows it).
		scrollView.setVisibility(View.INVISIBLE);
		// The task starts last, after dateRange is filled, so it sees the whole range.
		ThreadPool.execute(new CalendarLoadTask(this));
	}
}
