/*
 * Switches the main tab host to page index 0, records it in curPage, then calls selectTab with
 * that index.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

/** 
 * 首页图标的选中
 */
final class HomeTabClickListener implements View.OnClickListener {
	final WalletMainActivity activity;

	HomeTabClickListener(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.curPage = 0;
		activity.tabHost.setCurrentTab(0);
		activity.selectTab(activity.curPage);
	}

}
