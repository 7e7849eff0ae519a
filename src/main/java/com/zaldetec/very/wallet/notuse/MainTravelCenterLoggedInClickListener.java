/*
 * Gates the travel-center launch on the static MyApplication.servicesEnabled flag. The flag is
 * read at tap time, so changing it alters behavior without replacing the listener.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.ticket.TravelCenterActivity;

/**
 * 旅游点击监听器
 */
final class MainTravelCenterLoggedInClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainTravelCenterLoggedInClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Same destination as MainTravelCenterClickListener, but only while servicesEnabled is
		// true.
		if (MyApplication.servicesEnabled) {
			TravelCenterActivity.launch(MainActivity.currentActivity);
		} 
	}
}
