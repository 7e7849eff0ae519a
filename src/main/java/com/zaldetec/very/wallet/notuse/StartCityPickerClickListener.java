/*
 * Opens CityListActivity for a result from the static currentActivity. Request code 100 marks this
 * as the departure pick, unlike the arrival pick, which uses 200.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;

/**
 * 打开出发城市选择的点击事件
 */
final class StartCityPickerClickListener implements View.OnClickListener {

	final TravelReservationActivity activity;
	
	StartCityPickerClickListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(TravelReservationActivity.currentActivity, CityListActivity.class);
		TravelReservationActivity.currentActivity.startActivityForResult(intent, 100); //参数:requestCode
	}
	
}
