/*
 * Handles a tap on a row of the full city list. It returns that CityModel's name, id and, in
 * cityMode 1, its code with result code 9999, then finishes the activity.
 */
package com.zaldetec.very.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CityModel;

final class CityItemClickListener implements AdapterView.OnItemClickListener {

	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		// arg2 indexes activity.cities, so that list must be in the same order as the rows shown.
		CityModel city = this.activity.cities.get(arg2);
		Intent cityIntent = new Intent();
		cityIntent.putExtra("city", city.getCityName());
		cityIntent.putExtra("id", city.getCityId());
		if (MyApplication.cityMode == 1)
			cityIntent.putExtra("code", city.getCityCode());
		this.activity.setResult(9999, cityIntent);
		this.activity.finish();
	}

	final CityListActivity activity;
}
