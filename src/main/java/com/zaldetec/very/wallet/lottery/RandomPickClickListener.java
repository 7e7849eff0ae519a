/*
 * gameCode 1 calls randomPick. gameCode 56 only shows a toast saying this play type has no random
 * pick. Other codes do nothing.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class RandomPickClickListener implements OnClickListener {
	
	final LotteryBuyListActivity activity;
	
	RandomPickClickListener(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(activity.gameCode) {
		case 1:
		{
			activity.randomPick();
			break;
		}
		case 56:
		{
			activity.showToast("该玩法不支持机选");
			break;
		}
		}
	}

}
