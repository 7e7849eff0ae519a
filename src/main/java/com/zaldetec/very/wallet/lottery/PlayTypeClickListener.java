/*
 * Opens a number-picking screen chosen by gameCode and gameType. Game 1 opens ShSQCommonActivity
 * for gameType 1 and ShSQDanTuoActivity for any other type. Game 56 splits on gameType 100. Other
 * game codes do nothing.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class PlayTypeClickListener implements OnClickListener {
	
	final LotteryBuyListActivity activity;
	
	PlayTypeClickListener(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(activity.gameCode) {
		case 1:
		{
			if (activity.gameType == 1) {
				Intent intent = new Intent();
				intent.setClass(LotteryBuyListActivity.currentActivity, ShSQCommonActivity.class); 
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(LotteryBuyListActivity.currentActivity, ShSQDanTuoActivity.class); 
				activity.startActivity(intent);
			}
			
			break;
		}
		case 56:
		{
			// gameType 99 opens FiveOfElevenActivity, and 100 or above opens
			// FiveOfElevenDTActivity.
			if (activity.gameType < 100) {
				Intent intent = new Intent();
				intent.setClass(LotteryBuyListActivity.currentActivity, FiveOfElevenActivity.class); 
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(LotteryBuyListActivity.currentActivity, FiveOfElevenDTActivity.class); 
				activity.startActivity(intent);
			}
			break;
		}
		}
	}

}
