/*
 * Launches the travel center from MainActivity.currentActivity on every tap, unlike the variant
 * that is gated on MyApplication.servicesEnabled.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.ticket.TravelCenterActivity;

/**
 * 旅游点击监听器
 */
final class MainTravelCenterClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainTravelCenterClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		TravelCenterActivity.launch(MainActivity.currentActivity);
	}
}
