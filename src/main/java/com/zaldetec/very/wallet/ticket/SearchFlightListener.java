/*
 * Starts the flight list from the centre screen, refusing with a toast when both city codes are
 * equal. Otherwise it passes city names, codes, date and cabin code under the extra keys that
 * AirTicketListActivity reads in onCreate. Before launching, it copies the codes and ids into
 * static MyApplication fields.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

final class SearchFlightListener implements View.OnClickListener {
	final AirTicketCenterActivity activity;

	SearchFlightListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		if (activity.startCode.equals(activity.endCode)) {
			activity.showToast("城市不能相同，请更换城市搜索");
			
		} else {
			Intent it = new Intent();
			it.putExtra("startcity", activity.startCity);
			it.putExtra("endcity", activity.endCity);
			it.putExtra("startcode",activity.startCode);
			it.putExtra("endcode", activity.endCode);
			it.putExtra("flydate", activity.dateString);
			it.putExtra("seattype", activity.cabinCode);
			MyApplication.flightDepartCityCode = activity.startCode;
			MyApplication.flightArriveCityCode = activity.endCode;
			MyApplication.flightDepartCityId = activity.startId;
			MyApplication.flightArriveCityId = activity.endId;
			it.setClass(activity, AirTicketListActivity.class);
			activity.startActivity(it);
		}
	}
}
