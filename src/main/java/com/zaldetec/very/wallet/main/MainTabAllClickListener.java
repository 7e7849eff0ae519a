/*
 * Switches MainActivity to page 0 by recording it in currentPage, showing that fragment, then
 * refreshing the tab icons from currentPage.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class MainTabAllClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTabAllClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.currentPage = 0;
		activity.showFragment(0);
		activity.updateTabIcons(activity.currentPage);
	}
}
