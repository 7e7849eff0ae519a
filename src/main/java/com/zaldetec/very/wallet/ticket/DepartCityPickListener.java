/*
 * Opens the city list for choosing the departure city, with request code 100 to tell it apart from
 * the arrival pick's 200; both set the shared cityMode to 1 first.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;
import com.zaldetec.very.wallet.MyApplication;

final class DepartCityPickListener implements View.OnClickListener {
	final AirTicketCenterActivity activity;

	DepartCityPickListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(AirTicketCenterActivity.currentActivity,CityListActivity.class);
		MyApplication.cityMode = 1;
		activity.startActivityForResult(intent, 100);
	}
}
