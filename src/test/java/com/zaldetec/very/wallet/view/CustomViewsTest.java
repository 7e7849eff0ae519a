package com.zaldetec.very.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The custom views that several screens share: refresh and load-more of SingleLayoutListView, the
 * letter index, the range bar, the calendar, the module grid and the side menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewsTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void listViewRefreshesAndLoadsMoreOnceAtATime() {
		SingleLayoutListView listView = new SingleLayoutListView(activity);
		final int[] calls = new int[2];
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setOnRefreshListener(new OnCompleteListener() {
			public void onComplete() {
				calls[0]++;
			}
		});
		listView.setOnLoadMoreListener(new OnRefreshListener() {
			public void onRefresh() {
				calls[1]++;
			}
		});
		listView.setListAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b")));
		// header + 2 rows + footer: callers read rows at position - 1
		assertEquals(4, listView.getAdapter().getCount());
		listView.pull2RefreshManually();
		assertEquals(1, calls[0]);
		listView.stopRefresh();

		View footer = listView.getAdapter().getView(3, null, listView);
		footer.performClick();
		assertEquals(1, calls[1]);
		footer.performClick();
		assertEquals("a second tap while loading is ignored", 1, calls[1]);
		listView.stopLoadMore();
		footer.performClick();
		assertEquals(2, calls[1]);
	}

	@Test
	public void letterIndexReportsEachNewLetter() {
		MyLetterListView letters = new MyLetterListView(activity);
		letters.layout(0, 0, 30, 270);
		final List<String> got = new ArrayList<String>();
		letters.setOnTouchingLetterChangedListener(new OnResultListener() {
			public void onResult(String letter) {
				got.add(letter);
			}
		});
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 7, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 15, 0));
		letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 15, 0));
		assertEquals(Arrays.asList("#", "A"), got);
	}

	@Test
	public void rangeBarMovesTheNearerThumb() {
		SeekBarPressure bar = new SeekBarPressure(activity);
		bar.layout(0, 0, 700, 100);
		final int[] range = { -1, -1 };
		bar.setOnRangeChangedListener(new OnRangeChangedListener() {
			public void onRangeChanged(int low, int high) {
				range[0] = low;
				range[1] = high;
			}
		});
		bar.setProgressLow(1);
		bar.setProgressHigh(6);
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 690, 50, 0));
		bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 350, 50, 0));
		assertEquals(1, range[0]);
		assertEquals(3, range[1]);
	}

	@Test
	public void calendarReportsTheTappedDayWithItsWeekColumn() {
		KCalendar calendar = new KCalendar(activity);
		calendar.showCalendar(2014, 4);
		final String[] selected = new String[1];
		calendar.setOnValueSelectedListener(new OnValueSelectedListener() {
			public void onValueSelected(int weekIndex, String value) {
				selected[0] = weekIndex + " " + value;
			}
		});
		LinearLayout table = (LinearLayout) calendar.getChildAt(1);
		// 1 April 2014 was a Tuesday: first row, third column
		((LinearLayout) table.getChildAt(0)).getChildAt(2).performClick();
		assertEquals("2 2014-04-01", selected[0]);
		calendar.lastMonth();
		calendar.lastMonth();
		calendar.lastMonth();
		calendar.lastMonth();
		assertEquals(2013, calendar.getCalendarYear());
		assertEquals(12, calendar.getCalendarMonth());
	}

	@Test
	public void moduleGridReportsCellIndex() {
		MainGridLayout grid = new MainGridLayout(activity);
		final int[] index = { -1 };
		grid.setOnIndexClickListener(new OnIndexClickListener() {
			public void onIndexClick(int i) {
				index[0] = i;
			}
		});
		((LinearLayout) grid.getChildAt(1)).getChildAt(2).performClick();
		assertEquals(5, index[0]);
	}

	@Test
	public void sideMenuOpensAndCloses() {
		SlideMenu menu = new SlideMenu(activity);
		menu.addView(new TextView(activity));
		View panel = new TextView(activity);
		menu.addView(panel);
		menu.closeMenu();
		assertEquals(View.GONE, panel.getVisibility());
		menu.openMenu();
		assertTrue(menu.isMenuOpen());
		assertEquals(View.VISIBLE, panel.getVisibility());
	}
}
