/*
 * Switches MyLotteryActivity to its first tab: it shows myListView, hides goodListView and calls
 * updateTabs(0), without sending any request.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class ShowFirstTabClickListener implements OnClickListener {
	
	final MyLotteryActivity activity;
	
	ShowFirstTabClickListener(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.myListView.setVisibility(View.VISIBLE);
		activity.goodListView.setVisibility(View.GONE);
		activity.updateTabs(0);
	}

}
