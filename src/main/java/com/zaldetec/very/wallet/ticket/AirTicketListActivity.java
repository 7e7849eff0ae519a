/*
 * Shows the flights found for one route and day, with a strip of the previous, chosen and next
 * dates above the list. onCreate reads the route, date and seat class from the launching intent,
 * binds the views, attaches the click listeners and sends the first search. searchFlights builds
 * the request from those fields plus any optional values in the shared
 * MyApplication.flightFilterParams map, and replies go to responseListener. Picking a new day in
 * the activity started for request code 300 resets the date strip and searches again. The shared
 * filter maps outlive this screen, so onDestroy clears them.
 */
package com.zaldetec.very.wallet.ticket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FlightAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class AirTicketListActivity extends BaseActivity {
	String startCity;
	String endCity;
	String startCode;
	String endCode;
	String flyDate;
	String seatType;
	Calendar flyDateCalendar;
	Calendar prevDateCalendar;
	Calendar nextDateCalendar;
	String todayString;
	ImageView icon_date;
	TextView lefttime;
	TextView righttime;
	TextView centertime;
	int status;
	ProgressDialog mProgressDialog3;

	ListView listView;

	FlightAdapter adapter;

	List filteredFlights = new ArrayList<HashMap<String, Object>>();
	
	/**
	 * The same list object is handed to the FlightAdapter in onCreate, so changes to its contents
	 * are what the list view can show.
	 */
	List flightList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Pattern used both to parse the incoming flydate extra and to format todayString, so both
	 * share the yyyy-MM-dd form.
	 */
	SimpleDateFormat fdate = new SimpleDateFormat("yyyy-MM-dd");
	boolean priceA = true;
	boolean timeA = true;
	int currentIndex = 0;
	int pageNow = 1;

	ImageView priceImage;
	ImageView timeImage;
	ImageView filterImage;

	LinearLayout one;
	LinearLayout two;
	LinearLayout three;
	TextView onetext;
	TextView twotext;
	TextView thrtext;

	Handler handler = new ListHandler(this);

	private ResponseCallback responseListener = new FlightResponseHandler(this);

	
	  @Override 
	protected void onResume() 
	  { 
		super.onResume(); } 
	  
	  @Override 
	  protected void onStop() {
		  // Calls the base class's dismissLoading when the screen stops.
		  super.onStop(); 
		  dismissLoading();
	  }
	 
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// These static maps live in MyApplication and are read by searchFlights, so clearing them
		// here means the next opening of this screen searches without leftover filters.
		MyApplication.flightFilterParams.clear();
		MyApplication.flightFilterSelections.clear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.layout_ticket_list);

		startCity = getIntent().getStringExtra("startcity");
		endCity = getIntent().getStringExtra("endcity");
		startCode = getIntent().getStringExtra("startcode");
		endCode = getIntent().getStringExtra("endcode");
		flyDate = getIntent().getStringExtra("flydate");
		seatType = getIntent().getStringExtra("seattype");

		listView = (ListView) this.findViewById(R.id.flight_listview);
		lefttime = (TextView) findViewById(R.id.lefttime);
		centertime = (TextView) findViewById(R.id.centertime);
		righttime = (TextView) findViewById(R.id.righttime);
		icon_date = (ImageView) findViewById(R.id.icon_date);
		one = (LinearLayout) findViewById(R.id.one);
		two = (LinearLayout) findViewById(R.id.two);
		three = (LinearLayout) findViewById(R.id.three);
		onetext = (TextView) findViewById(R.id.onetext);
		twotext = (TextView) findViewById(R.id.twotext);
		thrtext = (TextView) findViewById(R.id.thrtext);
		priceImage = (ImageView) findViewById(R.id.logo_price);
		timeImage = (ImageView) findViewById(R.id.logo_time);
		filterImage = (ImageView) findViewById(R.id.logo_shai);
		setTitleText(startCity + "-" + endCity);
		hideTitleView();

		adapter = new FlightAdapter(currentActivity, flightList);
		listView.setAdapter(adapter);

		// Must run after the three date TextViews are bound, because setDates writes their labels.
		setDates(flyDate);

		Calendar c = Calendar.getInstance();
		todayString = fdate.format(c.getTime());

		listView.setOnItemClickListener(new FlightItemClickListener(this));
		one.setOnClickListener(new PriceSortListener(this));
		two.setOnClickListener(new TimeSortListener(this));
		three.setOnClickListener(new FilterClickListener(this));

		icon_date.setOnClickListener(new DateCalendarListener(this));

		lefttime.setOnClickListener(new DateRangeSearchListener(this));

		centertime.setOnClickListener(new NoOpClickListener(this));

		righttime.setOnClickListener(new DateConfirmListener(this));
		// setOnClickListener turns clickable on, so this must come after the filter listener is
		// attached to leave the filter tab disabled.
		three.setClickable(false);

		searchFlights();

	}

	/**
	 * Rebuilds the inherited params map from scratch on each call, so a filter key appears only
	 * while its value in flightFilterParams is non-null.
	 */
	final void searchFlights() {
		params = new HashMap<String, String>();
		params.put("depart_city", startCode);
		params.put("arrive_city", endCode);
		params.put("depart_date", flyDate);
		if (MyApplication.flightFilterParams.get("type") != null) {
			params.put("craft_kind", MyApplication.flightFilterParams.get("type"));// 飞机类型
		}
		if (MyApplication.flightFilterParams.get("company") != null) {
			params.put("airline_code", MyApplication.flightFilterParams.get("company"));// 航空公司
		}
		if (MyApplication.flightFilterParams.get("seat") != null) {
			// Unlike the other filters, the seat filter overwrites the seatType field, so the
			// chosen class stays in effect for later searches.
			seatType = (String) MyApplication.flightFilterParams.get("seat");// 座位
		}
		if (MyApplication.flightFilterParams.get("time") != null) {
			params.put("depart_period", MyApplication.flightFilterParams.get("time"));// 出发时间
			String mac = "time-" + MyApplication.flightFilterParams.get("time");
		}
		if (MyApplication.flightFilterParams.get("startport") != null) {
			params.put("depart_port", MyApplication.flightFilterParams.get("startport"));// 起飞机场
			String mac = "s-port-" + MyApplication.flightFilterParams.get("startport");
		}
		if (MyApplication.flightFilterParams.get("endport") != null) {
			params.put("arrive_port", MyApplication.flightFilterParams.get("endport"));// 抵达机场
			String mac = "e-port-" + MyApplication.flightFilterParams.get("endport");
		}
		// Always sent, even with no seat filter; the value then comes from the seattype intent
		// extra.
		params.put("flight_class", seatType);
		LoginRequest.request(currentActivity, "http://pay-api.example/app/ctrip-flt/home-list/", responseListener, 1036, params,
				true);
	}

	public final Animation.AnimationListener createAnimationListener(View view) {
		return new FadeOutListener(this, view);
	}

	/**
	 * Each sort helper reorders the given list in place through Collections.sort, which is stable,
	 * so flights that compare equal keep their current order.
	 */
	public final void sortByPrice(List list) {
		Collections.sort(list, new PriceAscComparator(this));
	}

	public final void sortByTakeoff(List list) {
		Collections.sort(list, new TimeAscComparator(this));
	}

	public final void sortByPriceDescending(List list) {
		Collections.sort(list, new PriceDescComparator(this));
	}

	public final void sortByTakeoffDescending(List list) {
		Collections.sort(list, new TimeDescComparator(this));
	}

	/**
	 * The argument picks which tab shows its pressed icon: 1 highlights price, 2 highlights time,
	 * 3 highlights filter. Any other value leaves all three icons unchanged. All six drawables are
	 * loaded on every call.
	 */
	public final void updateButtons(int i) {
		Drawable fly_price = getResources().getDrawable(R.drawable.icon_fly_price);
		Drawable fly_price_pressed = getResources().getDrawable(R.drawable.icon_fly_price_pressed);
		Drawable fly_time = getResources().getDrawable(R.drawable.icon_fly_time);
		Drawable fly_time_pressed = getResources().getDrawable(R.drawable.icon_fly_time_pressed);
		Drawable fly_shaixuan = getResources().getDrawable(R.drawable.icon_fly_shaixuan);
		Drawable hotel_shaixuan_pressed = getResources().getDrawable(R.drawable.icon_hotel_shaixuan_pressed);
		if (i == 1) {
			priceImage.setImageDrawable(fly_price_pressed);
			timeImage.setImageDrawable(fly_time);
			filterImage.setImageDrawable(fly_shaixuan);

		} else if (i == 2){
			priceImage.setImageDrawable(fly_price);
			timeImage.setImageDrawable(fly_time_pressed);
			filterImage.setImageDrawable(fly_shaixuan);

		} else if (i == 3){
			priceImage.setImageDrawable(fly_price);
			timeImage.setImageDrawable(fly_time);
			filterImage.setImageDrawable(hotel_shaixuan_pressed);

		}
	}

	/**
	 * Parses the date and derives the neighbouring days by adding plus or minus one day, so
	 * Calendar rolls over month and year ends. For example, the 1st of a month gives a left label
	 * with the previous month's last day. On a ParseException only the stack trace is printed, and
	 * the fields and labels keep their earlier values, because nothing is assigned before the
	 * parse.
	 */
	public final void setDates(String currentDateString) {
		Calendar currentDateCalendar = Calendar.getInstance();
		try {
			Date currentDate = fdate.parse(currentDateString);
			currentDateCalendar.setTime(currentDate);
			flyDateCalendar = currentDateCalendar;

			// 下一天
			nextDateCalendar = Calendar.getInstance();
			nextDateCalendar.setTime(currentDate);
			nextDateCalendar.add(Calendar.DATE, 1);

			// 前一天
			prevDateCalendar = Calendar.getInstance();
			prevDateCalendar.setTime(currentDate);
			prevDateCalendar.add(Calendar.DATE, -1);

			String[] labels = new String[3];
			// The month is shown without padding and the day is padded to two digits, then the
			// weekday goes on a second line. For example, month index 2 and day 5 give "3-05".
			labels[0] = (prevDateCalendar.get(Calendar.MONTH) + 1) + "-"
					+ (prevDateCalendar.get(Calendar.DAY_OF_MONTH) > 9 ? prevDateCalendar.get(Calendar.DAY_OF_MONTH) : "0" + prevDateCalendar.get(Calendar.DAY_OF_MONTH))
					+ "\n" + getDayOfWeekZh(prevDateCalendar.get(Calendar.DAY_OF_WEEK));

			labels[1] = (flyDateCalendar.get(Calendar.MONTH) + 1)
					+ "-"
					+ (flyDateCalendar.get(Calendar.DAY_OF_MONTH) > 9 ? flyDateCalendar.get(Calendar.DAY_OF_MONTH) : "0"
							+ flyDateCalendar.get(Calendar.DAY_OF_MONTH)) + "\n"
					+ getDayOfWeekZh(flyDateCalendar.get(Calendar.DAY_OF_WEEK));

			labels[2] = (nextDateCalendar.get(Calendar.MONTH) + 1) + "-"
					+ (nextDateCalendar.get(Calendar.DAY_OF_MONTH) > 9 ? nextDateCalendar.get(Calendar.DAY_OF_MONTH) : "0" + nextDateCalendar.get(Calendar.DAY_OF_MONTH))
					+ "\n" + getDayOfWeekZh(nextDateCalendar.get(Calendar.DAY_OF_WEEK));
			lefttime.setText(labels[0]);
			centertime.setText(labels[1]);
			righttime.setText(labels[2]);

		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) through 7 (Saturday) to short Chinese weekday
	 * names. Any other value returns an empty string.
	 */
	private static String getDayOfWeekZh(int dayOfWeek) {
		String dayOfWeekStr = new String();
		switch (dayOfWeek) {
		case 1:
			dayOfWeekStr = "周日";
			break;
		case 2:
			dayOfWeekStr = "周一";
			break;
		case 3:
			dayOfWeekStr = "周二";
			break;
		case 4:
			dayOfWeekStr = "周三";
			break;
		case 5:
			dayOfWeekStr = "周四";
			break;
		case 6:
			dayOfWeekStr = "周五";
			break;
		case 7:
			dayOfWeekStr = "周六";
			break;
		default:
			break;
		}
		return dayOfWeekStr;
	}

	// 返回日期
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 根据上面发送过去的请求吗来区别
		switch (requestCode) {
		case 300:

			// Acts only when the picker returned data together with result code 8888. Other
			// results leave the current date and list untouched.
			if (data != null && resultCode == 8888) {
				String selectedDate = data.getStringExtra("pickedDate");
				// Missing extras default to 0.
				int dayOfMonth = data.getIntExtra("day", 0);
				int month = data.getIntExtra("month", 0);
				int year = data.getIntExtra("year", 0);
				Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
				// The month extra is treated as 1-based, while Calendar months start at 0, so a
				// month of 3 becomes index 2. The time-of-day fields keep their current values.
				c.set(year, month - 1, dayOfMonth);
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				// Formatting in the same GMT+8 zone as the calendar keeps the picked day unchanged
				// whatever the device time zone is.
				format.setTimeZone(c.getTimeZone());
				flyDate = format.format(c.getTime());
				setDates(flyDate);

				// The progress dialog is shown before the new search is sent.
				mProgressDialog3 = DialogHelper.showProgressDialog(this, "加载中...");
				mProgressDialog3.show();
				searchFlights();
			}
			break;
		}
	}

}
