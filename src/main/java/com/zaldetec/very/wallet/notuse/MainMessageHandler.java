/*
 * Dismisses the loading indicator for every message, then toasts msg.obj when what is 0 or
 * refreshes the banner dots when what is 2; other codes do nothing more.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Handler;
import android.os.Message;

/**
 * 处理信息Handler
 */
final class MainMessageHandler extends Handler {
	final MainActivity mainActivity;

	MainMessageHandler(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		MainActivity.dismissLoading();
		switch (msg.what) {
		case 0:
			// 提示说明
			mainActivity.showToast(msg.obj.toString());
			break;
		case 2:
			// 计算切换广告小圆点显示
			mainActivity.updateBannerDots();
			break;
		}
	}
}
