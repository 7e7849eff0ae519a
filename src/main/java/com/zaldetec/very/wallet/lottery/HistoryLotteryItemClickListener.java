/*
 * Opens the order screen for a tapped row of the history list: type "0" goes to
 * MyLotteryOrderActivity, and any other type goes to MyLotteryOrderZhuihaoActivity, each with the
 * row's lot_id.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class HistoryLotteryItemClickListener implements OnItemClickListener {
	
	final MyLotteryActivity activity;
	
	HistoryLotteryItemClickListener(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes goodItems directly, which MyLotteryHandler fills and then reports to
		// goodAdapter.
		if (activity.goodItems.get(position).type.equals("0")) {
			MyLotteryOrderActivity.start(MyLotteryActivity.currentActivity, activity.goodItems.get(position).lot_id);
		} else {
			MyLotteryOrderZhuihaoActivity.start(MyLotteryActivity.currentActivity, activity.goodItems.get(position).lot_id);
		}
	}

}
