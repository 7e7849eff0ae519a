/*
 * Applies order results to the pay screen on its looper. Code 0 shows msg.obj as a toast, code 1
 * displays the OrderInfo it carries, and code 2 opens PayPasswordActivity.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class SolidPayHandler extends Handler {
	final SolidPayActivity activity;
	
	SolidPayHandler(SolidPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			OrderInfo info = (OrderInfo) msg.obj;
			activity.showOrderInfo(info);
			break;

		case 2:
			// Code 2 relies on orderSn, payPrice and SessionInfo.sessionId having been stored by
			// SolidPayResultCallback before it sent the message.
			Intent intent = new Intent();
			intent.putExtra("orderSn", activity.orderInfo.orderSn);
			intent.putExtra("money", activity.orderInfo.payPrice);
			intent.putExtra("session_id", SessionInfo.sessionId);
			intent.putExtra("orderType", "sdk_shop_pay");
			intent.setClass(activity, PayPasswordActivity.class);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
