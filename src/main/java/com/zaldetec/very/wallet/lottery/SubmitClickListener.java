/*
 * Handles the submit button of the bet list. A logged-out user is sent to LoginActivity. Otherwise
 * the stored user_uuid is read into lotteryName and, if betItems is not empty,
 * LotteryApi.submitBet sends buildBetInfo with responseListener as the callback.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class SubmitClickListener implements OnClickListener {
	
	final LotteryBuyListActivity activity;
	
	SubmitClickListener(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!activity.loggedIn) {
			LoginActivity.start(activity);
		}else {
			// user_uuid falls back to an empty string when nothing is stored.
			activity.lotteryName = PennyPrefs.getString(LotteryBuyListActivity.currentActivity, "user_uuid", "");
			if(activity.betItems.size() == 0) {
				activity.showToast("请选择号码");
			}else{
				LotteryApi.submitBet(LotteryBuyListActivity.currentActivity, activity.lotteryName, activity.buildBetInfo(), activity.responseListener);
			}
		}
	}

}
