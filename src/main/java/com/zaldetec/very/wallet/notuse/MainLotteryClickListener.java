package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.lottery.LotteryCenterActivity;

/**
 * 彩票点击事件监听器
 */
final class MainLotteryClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainLotteryClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Lottery opens only while MyApplication.servicesEnabled is true; otherwise the tap does
		// nothing.
		if (MyApplication.servicesEnabled) {
			// It starts from the static MainActivity.currentActivity, not from the stored
			// mainActivity.
			LotteryCenterActivity.start(MainActivity.currentActivity);
		} 
	}
}
