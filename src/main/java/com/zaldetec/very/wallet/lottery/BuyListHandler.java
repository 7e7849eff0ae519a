/*
 * Reacts on the handler's thread to three codes for LotteryBuyListActivity. 0 shows the text as a
 * toast. 1 shows it and opens PayPasswordActivity with the order number, amount and order type.
 * 100 removes one bet and recounts.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class BuyListHandler extends Handler {

	final LotteryBuyListActivity activity;

	BuyListHandler(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;

		case 1:
			activity.showToast(msg.obj.toString());
			
			Intent intent = new Intent();
			intent.setClass(activity, PayPasswordActivity.class);
			intent.putExtra("orderSn", activity.issueNumber);
			// The amount is totalAmount doubled, with ".00" appended, so a totalAmount of 5 gives
			// "10.00".
			intent.putExtra("money", String.valueOf(activity.totalAmount*2) + ".00");
			intent.putExtra("orderType", "lottery");
			activity.startActivity(intent);
			break;

		case 100:
		{
			// arg1 is the index of the bet to drop. The total is recomputed afterwards through
			// updateBetCount.
			activity.betItems.remove(msg.arg1);
			activity.updateBetCount();
			break;
		}
		}
	}

}
