/*
 * Receives request replies for the pay-type screen on the handler's thread. Depending on the
 * message, it either rebuilds the list of pay types or opens the quick-pay bind page.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.CardInfo;

import java.util.List;

class PayTypeSelectHandler extends Handler {
	final SDKPayTypeSelectAcivity activity;

	PayTypeSelectHandler(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 1:
			// Message 1 rebuilds the list in a fixed order: the balance entry, the entry from the
			// second add method, the received cards, and whatever addBankCardPayType appends. Only
			// then does it refresh the adapter.
			activity.payTypes.clear();
			activity.addBalancePayType(activity.payTypes);
			activity.addAlipayPayType(activity.payTypes);
			List<CardInfo> list = (List<CardInfo>) msg.obj;
			activity.payTypes.addAll(list);
			activity.addBankCardPayType();
			activity.adapter.notifyDataSetChanged();
			break;
		case 5:
			// Message 5 carries the bind URL, and the bankno extra comes from selectedBankName,
			// which the item listener filled.
			String url = (String) msg.obj;
			Intent intent = new Intent();
			intent.setClass(SDKPayTypeSelectAcivity.currentActivity,
					SDKQuickPayBindActivity.class);
			intent.putExtra("BindUrl", url);
			intent.putExtra("type", "0");
			intent.putExtra("bankno", activity.selectedBankName);
			activity.startActivity(intent);
		default:
			break;
		}
	}
}
