/*
 * Reacts to each callback message by hiding the loading view first. What 0 or 1 then shows the
 * message text, and only what 1 also stores the selected method under "paymethod".
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class DefaultPaymentMethodHandler extends Handler {
	final DefaultPaymentMethodActivity activity;

	DefaultPaymentMethodHandler(DefaultPaymentMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		DefaultPaymentMethodActivity.dismissLoading();
		switch (msg.what) {
		case 0:// 通信失败
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			activity.showToast(msg.obj.toString());
			PennyPrefs.putString(
					DefaultPaymentMethodActivity.currentActivity, "paymethod",
					activity.selectedMethod + "");
			break;
		}
	}
}
