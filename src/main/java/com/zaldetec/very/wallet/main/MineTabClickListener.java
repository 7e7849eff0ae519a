/*
 * Opens page index 3 only for a logged-in user; otherwise no tab changes and login is started from
 * the main activity's static reference.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;

/** 
 * “我的”图标选中，未登录时不能选中
 */
final class MineTabClickListener implements View.OnClickListener {
	final WalletMainActivity activity;

	MineTabClickListener(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loggedIn) {
			activity.curPage = 3;
			activity.tabHost.setCurrentTab(activity.curPage);
			activity.selectTab(activity.curPage);
		} else {
			// -1 matches none of the indexes 0 to 3 that the tab listeners use.
			activity.curPage = -1;
			LoginActivity.start(WalletMainActivity.currentActivity);
		}

	}

}
