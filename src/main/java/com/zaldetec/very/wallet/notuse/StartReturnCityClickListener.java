/*
 * Opens CityListActivity for a result from the static currentActivity. Request code 200 marks this
 * as the arrival pick, unlike the departure pick, which uses 100.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;

/**
 * 打开到达城市选择列表的点击事件
 */
final class StartReturnCityClickListener implements View.OnClickListener {

	final TravelReservationActivity activity;
	
	StartReturnCityClickListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(TravelReservationActivity.currentActivity, CityListActivity.class);
		TravelReservationActivity.currentActivity.startActivityForResult(intent, 200); //参数requestCode
	}

}
