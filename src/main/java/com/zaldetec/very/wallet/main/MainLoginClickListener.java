/*
 * Routes a click on this tab. A logged-in user switches to page 3 and the tab icons are updated;
 * otherwise currentPage is set to -1 and LoginActivity starts, leaving the shown fragment
 * unchanged.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;

final class MainLoginClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainLoginClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.isLoggedIn) {
			activity.currentPage = 3;
			activity.showFragment(3);
			activity.updateTabIcons(activity.currentPage);
		} else {
			activity.currentPage = -1;
			LoginActivity.start(MainActivity.currentActivity);
		}
	}
}
