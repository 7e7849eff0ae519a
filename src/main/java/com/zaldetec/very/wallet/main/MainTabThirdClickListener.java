/*
 * Switches MainActivity to page 2 by recording it in currentPage, showing that fragment, then
 * refreshing the tab icons from currentPage.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class MainTabThirdClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainTabThirdClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		activity.currentPage = 2;
		activity.showFragment(2);
		activity.updateTabIcons(activity.currentPage);
	}
}
