package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class ShowSecondTabClickListener implements OnClickListener {
	
	final MyLotteryActivity activity;
	
	ShowSecondTabClickListener(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Shows the history list, hides the active list, and then calls requestWinningList.
		activity.myListView.setVisibility(View.GONE);
		activity.goodListView.setVisibility(View.VISIBLE);
		activity.updateTabs(1);
		
		activity.requestWinningList();
	}

}
