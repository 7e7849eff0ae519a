/*
 * Starts TuanListActivity from MainActivity.currentActivity on tap. servicesEnabled is read on
 * each click, so changing it takes effect without replacing the listener.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.tuan.TuanListActivity;

/**
 * 团购点击事件监听器
 */
final class MainTuanClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainTuanClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// Group buying opens only while servicesEnabled is true.
		if (MyApplication.servicesEnabled) {
			TuanListActivity.start(MainActivity.currentActivity);
		} 
	}
}
