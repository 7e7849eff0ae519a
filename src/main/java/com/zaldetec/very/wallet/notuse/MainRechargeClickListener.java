/*
 * Starts the recharge center from MainActivity.currentActivity on every tap, with no login or
 * service check.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 充值点击事件监听器
 */
final class MainRechargeClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainRechargeClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		RechargeCenterActivity.start(MainActivity.currentActivity);
	}
}
