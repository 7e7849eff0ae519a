/*
 * Empties betItems and then calls updateBetCount to recount after the list is cleared.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearSelectionClickListener implements OnClickListener {
	
	final LotteryBuyListActivity activity;
	
	ClearSelectionClickListener(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.betItems.clear();
		activity.updateBetCount();
	}

}
