/*
 * When the business-area popup closes, hands the activity, reached through the click listener, to
 * YouHuiCardActivity.resetFilterViews.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class CityFilterDismissListener implements PopupWindow.OnDismissListener {
	final CityFilterClickListener clickListener ;

	CityFilterDismissListener(CityFilterClickListener cityFilterClickListener) {
		this.clickListener = cityFilterClickListener;
	}

	@Override
	public void onDismiss() {
		YouHuiCardActivity.resetFilterViews(clickListener.activity);
	}

}
