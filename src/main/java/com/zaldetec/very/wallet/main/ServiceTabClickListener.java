/*
 * Switches the main tab host to page index 1, records it in curPage, then calls selectTab with the
 * same index.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

/** 
 * 信用服务图标的选中
 */
final class ServiceTabClickListener implements View.OnClickListener {
	final WalletMainActivity activity;

	ServiceTabClickListener(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.curPage = 1;
		activity.tabHost.setCurrentTab(activity.curPage); 
		activity.selectTab(activity.curPage);

	}

}
