/*
 * Applies MyLotteryCallback's messages on the handler's thread. what 0 shows the text as a toast,
 * what 1 replaces myItems and what 2 replaces goodItems, and each list change is followed by
 * notifying the matching adapter.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.List;

final class MyLotteryHandler extends Handler {
	
	final MyLotteryActivity activity;
	
	MyLotteryHandler(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			activity.myItems.clear();
			// For codes 1 and 2, obj must be a List of MyLotteryInfo, as the callback sends.
			activity.myItems.addAll((List<MyLotteryInfo>) msg.obj);
			activity.myAdapter.notifyDataSetChanged();
			
			break;
			
		case 2:
			activity.goodItems.clear();
			activity.goodItems.addAll((List<MyLotteryInfo>) msg.obj);
			activity.goodAdapter.notifyDataSetChanged();
			
			break;
		}
	}
}
