/*
 * Shows the detail of the flight held in MyApplication.flightInfo, with city names from intent
 * extras. It fills the times, cities, terminals, aircraft, duration, meal and distance, then lists
 * the flight's fares through FlyPriceListAdapter, which is given this screen's DetailHandler.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FlyPriceListAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.FlightInfo;

public class AirTicketDetailActivity extends BaseActivity {
	TextView departTimeText;
	TextView arriveTimeText;
	TextView departCityText;
	TextView arriveCityText;
	TextView departPortText;
	TextView arrivePortText;
	TextView craftText;
	TextView timelineText;
	TextView mealText;
	TextView distanceText;
	ListView priceListView;
	FlyPriceListAdapter priceAdapter;
	FlightInfo flightInfo;
	String departCity;
	String arriveCity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.air_ticket_detail);
		this.departCity = getIntent().getStringExtra("departCity");
		this.arriveCity = getIntent().getStringExtra("arriveCity");
		this.flightInfo = MyApplication.flightInfo;
		this.departTimeText = ((TextView) findViewById(R.id.time1));
		this.arriveTimeText = ((TextView) findViewById(R.id.time2));
		this.departCityText = ((TextView) findViewById(R.id.city1));
		this.arriveCityText = ((TextView) findViewById(R.id.city2));
		this.departPortText = ((TextView) findViewById(R.id.port1));
		this.arrivePortText = ((TextView) findViewById(R.id.port2));
		this.craftText = ((TextView) findViewById(R.id.craft));
		this.timelineText = ((TextView) findViewById(R.id.timeline));
		this.mealText = ((TextView) findViewById(R.id.food));
		this.distanceText = ((TextView) findViewById(R.id.distance));
		this.priceListView = ((ListView) findViewById(R.id.listview));
		setTitleText(this.flightInfo.airline + this.flightInfo.flight);
		hideRightButton();
		// Takes the hour and minute after "T", as on the payment screen, and throws when there is
		// no "T" or fewer than five characters follow it.
		this.departTimeText.setText(this.flightInfo.take_off_time.split("T")[1].substring(0, 5));
		this.arriveTimeText.setText(this.flightInfo.arrive_time.split("T")[1].substring(0, 5));
		this.departCityText.setText(this.departCity + this.flightInfo.d_port);
		this.arriveCityText.setText(this.arriveCity + this.flightInfo.a_port);
		// A terminal is shown only when it is non-empty and not the literal text "null"; otherwise
		// the view is cleared.
		if ((!TextUtils.isEmpty(this.flightInfo.d_port_building)) && (!this.flightInfo.d_port_building.equals("null"))) {
			this.departPortText.setText(this.flightInfo.d_port_building);
		} else {
			this.departPortText.setText("");
		}
		if ((!TextUtils.isEmpty(this.flightInfo.a_port_building)) && (!this.flightInfo.a_port_building.equals("null"))) {
			this.arrivePortText.setText(this.flightInfo.a_port_building);
		} else {
			this.arrivePortText.setText("");
		}
		this.craftText.setText(this.flightInfo.CTName);
		this.timelineText.setText(this.flightInfo.diff_time);
		this.mealText.setText(this.flightInfo.meal_type);
		this.distanceText.setText(this.flightInfo.diff_distance);
		// The handler field is set when the activity is constructed, so it is already non-null
		// here even though it is declared further down.
		this.priceAdapter = new FlyPriceListAdapter(this, this.flightInfo.priceList, this.handler);
		this.priceListView.setAdapter(this.priceAdapter);
	}

	private Handler handler = new DetailHandler(this);
}
