package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * tab切换点击监听器
 */
final class RechargeCenterTabClickListener implements View.OnClickListener {
	final NewRechargeCenterActivity activity;

	RechargeCenterTabClickListener(NewRechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Switches to tab 0, highlights the phone tab, then records currentTab as 0.
		this.activity.tabHost.setCurrentTab(0);
		activity.highlightPhoneTab();
		this.activity.currentTab = 0;
	}
}
