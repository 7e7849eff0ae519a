/*
 * Switches MainActivity to page 1 by recording it in currentPage, showing that fragment, then
 * refreshing the tab icons from currentPage.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class MainTabSecondClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTabSecondClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.currentPage = 1;
		activity.showFragment(1);
		activity.updateTabIcons(activity.currentPage);
	}
}
