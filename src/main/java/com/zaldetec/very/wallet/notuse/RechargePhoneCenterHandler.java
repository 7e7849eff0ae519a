/*
 * Dispatches result codes for the phone recharge screen after dismissing its loading indicator.
 * Code 1 may reload rates and toasts any message, and 2 opens the pay-password screen for the
 * current order. Code 4 reloads rates, and 210 toasts the message.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class RechargePhoneCenterHandler extends Handler {
	final RechargePhoneCenterActivity activity;

	RechargePhoneCenterHandler(RechargePhoneCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		RechargePhoneCenterActivity.dismissLoading();
		switch (msg.what) {
		case 1:
			// Rates reload only when showNetworkDialog returns true; the toast below still runs
			// either way whenever msg.obj is set.
			if (this.activity.showNetworkDialog()) {
				activity.loadChargeRates(activity.userUuid);
			} 
			if (msg.obj == null) {
				return;
			}
			activity.showToast(msg.obj.toString());
			break;
		case 2:
			Intent intent = new Intent();
			intent.setClass(activity, PayPasswordActivity.class);
			// orderInfo must already hold the created order before a what 2 message arrives, since
			// its number and amount are copied into the intent.
			intent.putExtra("orderSn", activity.orderInfo.getOrdersn());
			intent.putExtra("money", activity.orderInfo.getOrderRealMoney());
			intent.putExtra("orderType", "phone");
			activity.startActivity(intent);
			break;
		case 4:
			activity.loadChargeRates(activity.userUuid);
			break;
		case 210:
			activity.showToast(msg.obj.toString());
			break;
		}
	}
}
