/*
 * Handles the bet button. A logged-out user is sent to the login screen; otherwise the saved user
 * id is read and a bet is placed only when the bet list is not empty.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 投注按钮点击事件
 */
final class DaLeTouListBuyListener implements View.OnClickListener{
	final DaLeTouListActivity activity;
	DaLeTouListBuyListener(DaLeTouListActivity activity){this.activity = activity;}

	@Override
	public final void onClick(View v) {
		if (!activity.loggedIn) {
			LoginActivity.start(activity);
		} else {
			// If no id was saved, the stored uuid becomes an empty string; it is set before
			// placeBet runs.
			activity.uuid = PennyPrefs.getString(activity.currentActivity, "user_uuid", "");
			// 提交订单
			if (activity.bets.size() == 0) {
				// 显示提示信息(未选择号码)
				activity.showToast("请选择号码");
			} else {
				DaLeTouListActivity.placeBet(activity);
			}
		}
	}
}
