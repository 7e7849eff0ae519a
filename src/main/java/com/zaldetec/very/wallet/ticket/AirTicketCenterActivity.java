/*
 * Search form for a one-way domestic flight, holding the departure and arrival city, the date and
 * the cabin. It starts from fixed default cities, today's date and cabin Y. Tapping a city or the
 * date opens a picker whose result comes back through onActivityResult: request 100 with result
 * 9999 for departure, 200 with 9999 for arrival, and 300 with 8888 for the date. Swap, seat choice
 * and search are handled by listener classes that get this activity.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class AirTicketCenterActivity extends BaseActivity {
	private RelativeLayout startCityLayout;
	private RelativeLayout endCityLayout;
	private LinearLayout dateLayout;
	LinearLayout seatLayout;
	TextView startCityText;
	TextView endCityText;
	private TextView dateText;
	private TextView weekText;
	TextView seatText;
	private ImageView swapButton;
	private Button searchButton;
	TranslateAnimation slideUpAnimation;
	TranslateAnimation slideDownAnimation;
	String weekDay;
	String dateString;
	/**
	 * Default route: these names, codes and ids apply until a city picker returns a replacement.
	 */
	String startCity = "北京";
	String endCity = "上海";
	String startCode = "BJS";
	String endCode = "SHA";
	String startId = "1";
	String endId = "2";
	/**
	 * Matches the literal 300 that onActivityResult checks for the date picker.
	 */
	private final int dateRequestCode = 300;
	private Button homeButton;
	/**
	 * Cabin code for the search, starting as economy Y.
	 */
	String cabinCode = "Y";

	public static void start(Context context) {
		Intent intent = new Intent(context, AirTicketCenterActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Maps a Calendar.DAY_OF_WEEK value (1 is Sunday, 7 is Saturday) to its Chinese label and also
	 * stores it in weekDay. Any other value yields null, which String.valueOf at the callers turns
	 * into the text "null".
	 */
	private String weekdayName(int value) {
		String name = null;
		switch (value) {
		case 1:
			name = "周日";
			break;
		case 2:
			name = "周一";
			break;
		case 3:
			name = "周二";
			break;
		case 4:
			name = "周三";
			break;
		case 5:
			name = "周四";
			break;
		case 6:
			name = "周五";
			break;
		case 7:
			name = "周六";
			break;
		default:
			break;
		}
		this.weekDay = name;
		return this.weekDay;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The loading indicator is dismissed on every returned result, whether or not it matches a
		// picker.
		dismissLoading();
		super.onActivityResult(requestCode, resultCode, intent);

		// The request code and the result code must both match, and a result without an intent is
		// ignored, so cancelled pickers leave the current values unchanged.
		if ((requestCode == 100) && (intent != null) && (resultCode == 9999)) {
			this.startCity = intent.getStringExtra("city");
			this.startCode = intent.getStringExtra("code");
			this.startId = intent.getStringExtra("id");
			this.startCityText.setText(this.startCity);
		} else if ((requestCode == 200) && (intent != null) && (resultCode == 9999)) {
			this.endCity = intent.getStringExtra("city");
			this.endCode = intent.getStringExtra("code");
			this.endId = intent.getStringExtra("id");
			this.endCityText.setText(this.endCity);
		} else if ((requestCode == 300) && (intent != null) && (resultCode == 8888)) {
			intent.getStringExtra("pickedDate");
			int day = intent.getIntExtra("day", 0);
			int month = intent.getIntExtra("month", 0);
			int year = intent.getIntExtra("year", 0);
			// The picked date is interpreted and shown in GMT+8, while onCreate uses the device
			// zone for today's date.
			Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

			// The picker's month is 1-based and Calendar's is 0-based, so month 3 is set as 2. The
			// time of day keeps its current value.
			currentCalendar.set(year, month - 1, day);
			SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
			dateformat1.setTimeZone(currentCalendar.getTimeZone());
			this.dateString = dateformat1.format(currentCalendar.getTime());
			this.dateText.setText(this.dateString);
			currentCalendar.setFirstDayOfWeek(1);
			// Field 7 is DAY_OF_WEEK, which gives the weekday label for the picked date.
			int n = currentCalendar.get(7);
			this.weekText.setText(String.valueOf(weekdayName(n)));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.layout_planeticket);
		this.startCityLayout = ((RelativeLayout) findViewById(R.id.layout_inone));
		this.endCityLayout = ((RelativeLayout) findViewById(R.id.layout_intwo));
		this.dateLayout = ((LinearLayout) findViewById(R.id.layout_two));
		this.seatLayout = ((LinearLayout) findViewById(R.id.layout_three));
		this.startCityText = ((TextView) findViewById(R.id.start_city));
		this.endCityText = ((TextView) findViewById(R.id.end_city));
		this.dateText = ((TextView) findViewById(R.id.date_text));
		this.weekText = ((TextView) findViewById(R.id.week_text));
		this.seatText = ((TextView) findViewById(R.id.seat_text));
		this.swapButton = ((ImageView) findViewById(R.id.image_change));
		this.searchButton = ((Button) findViewById(R.id.btn_chaxun));
		this.startCityText.setText(this.startCity);
		this.endCityText.setText(this.endCity);
		setTitleText("国内机票/单程");
		this.homeButton = getRightButton();
		this.homeButton.setBackgroundResource(R.drawable.icon_home);
		// slideUpAnimation moves the view 100 pixels down and slideDownAnimation moves it 100
		// pixels up, each over 300 ms. Only slideUpAnimation gets the end listener below.
		this.slideUpAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 100.0F);
		this.slideUpAnimation.setDuration(300L);
		this.slideDownAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -100.0F);
		this.slideDownAnimation.setDuration(300L);
		// Today's date uses the device's default time zone, unlike the picked date, which uses
		// GMT+8.
		Calendar currentCalendar = Calendar.getInstance();
		SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
		this.dateString = dateformat1.format(currentCalendar.getTime());
		this.dateText.setText(this.dateString);
		this.weekText.setText(String.valueOf(weekdayName(currentCalendar.get(7))));
		this.startCityLayout.setOnClickListener(new DepartCityPickListener(this));
		this.endCityLayout.setOnClickListener(new ArriveCityPickListener(this));
		this.dateLayout.setOnClickListener(new CalendarPickListener(this));
		this.seatLayout.setOnClickListener(new SeatPopupOpenListener(this));
		this.swapButton.setOnClickListener(new SwapAnimStartListener(this));
		this.slideUpAnimation.setAnimationListener(new SwapAnimEndListener(this));
		this.searchButton.setOnClickListener(new SearchFlightListener(this));
	}
}
