/*
 * Switches the main tab host to page index 2, records it in curPage, and calls selectTab with the
 * same index.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

/** 
 * 发现图标的选中
 */
final class DiscoverTabClickListener implements View.OnClickListener {
	final WalletMainActivity activity;

	DiscoverTabClickListener(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.curPage = 2;
		activity.tabHost.setCurrentTab(activity.curPage);
		activity.selectTab(activity.curPage);
	}

}
