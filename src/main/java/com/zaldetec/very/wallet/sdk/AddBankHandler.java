/*
 * Applies results posted by the bank-card requests to the add-bank screen it was built for,
 * switching on the message code. Codes 0 and 1 report the card's bank or the lookup failure, 2 and
 * 3 fill or retry the city list, and 5 moves on to the quick-pay bind screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class AddBankHandler extends Handler {
	final SDKAddBankActivity activity;
	/**
	 * 
	 * @param activity SDKAddBankActivity
	 */
	AddBankHandler(SDKAddBankActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast("获取银行卡归属行信息失败,请确认银行卡号是否正确");
			break;
		case 1:
			activity.cardOwnerEdit.setText(msg.obj.toString());
			break;
		case 2:
			// obj must be a List here, and its items replace the old city list rather than being
			// appended to it.
			List cityList = (List) msg.obj;
			activity.items.clear();
			activity.items.addAll(cityList);
			break;
		case 3:
			// one retry only, so a server that keeps failing does not loop the request
			if (activity.items.size() == 0 && activity.cityRetries++ < 1) {
				SdkRequests.getCity(SDKAddBankActivity.currentActivity, new HandlerCallback(
						activity.handler));
			}
			break;
		case 5:
			String resultbindurl = (String) msg.obj;
			Intent intent = new Intent();
			intent.setClass(SDKAddBankActivity.currentActivity, SDKQuickPayBindActivity.class);
			intent.putExtra("BindUrl", resultbindurl);
			intent.putExtra("type", activity.payType);
			// Spaces typed into the card number are stripped, so "6222 0212" is passed on as
			// "62220212".
			intent.putExtra("bankno", activity.bankNumEdit.getText().toString()
					.replaceAll(" ", ""));
			activity.startActivity(intent);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
