/*
 * Runs banner work on messages. What 0 moves bannerPager to the activity's currentIndex, and what
 * 1 calls MainActivity.autoScrollBanner. Any other value is ignored.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
	final MainActivity activity;
	
	MainHandler(MainActivity context) {
		activity = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.bannerPager.setCurrentItem(activity.currentIndex);
			break;

		case 1:
			MainActivity.autoScrollBanner(activity);
			break;
		}
	}
}
