package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

/**
 * 生活缴费点击监听器
 */
final class MainLivingPayClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainLivingPayClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Living pay opens only while servicesEnabled is true; otherwise the tap is ignored.
		if (MyApplication.servicesEnabled) {
			LivingPayActivity.start(MainActivity.currentActivity);
		} 
	}
}
