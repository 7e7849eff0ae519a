/*
 * Opens the order screen for a tapped row of the active list: rows whose type is "0" go to
 * MyLotteryOrderActivity, and any other type goes to MyLotteryOrderZhuihaoActivity, each given the
 * row's lot_id.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ActiveLotteryItemClickListener implements OnItemClickListener {
	
	final MyLotteryActivity activity;
	
	ActiveLotteryItemClickListener(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes myItems directly, which MyLotteryHandler fills and then reports to
		// myAdapter.
		if (activity.myItems.get(position).type.equals("0")) {
			MyLotteryOrderActivity.start(MyLotteryActivity.currentActivity, activity.myItems.get(position).lot_id);
		} else {
			MyLotteryOrderZhuihaoActivity.start(MyLotteryActivity.currentActivity, activity.myItems.get(position).lot_id);
		}
	}

}
