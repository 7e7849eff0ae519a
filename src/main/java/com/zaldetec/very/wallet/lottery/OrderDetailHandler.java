/*
 * Handles OrderDetailCallback's messages. what 0 shows the text as a toast. what 1 replaces
 * lotteryInfos with the parsed list and then calls MyLotteryOrderActivity.showOrderDetail.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.List;

final class OrderDetailHandler extends Handler {
	
	final MyLotteryOrderActivity activity;
	
	OrderDetailHandler(MyLotteryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			activity.lotteryInfos.clear();
			activity.lotteryInfos.addAll((List<MyLotteryInfo>) msg.obj);
			MyLotteryOrderActivity.showOrderDetail(activity);
			break;
		}
	}

}
