/*
 * Starts the hotel center screen from MainActivity.currentActivity whenever the attached view is
 * tapped, with no login or service check.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.hotel.HotelCenterActivity;

/**
 * 酒店点击事件监听器
 */
final class MainHotelClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainHotelClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		HotelCenterActivity.startActivity(MainActivity.currentActivity);
	}
}
