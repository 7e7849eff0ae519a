/*
 * When the discount sort popup closes, hands the activity, reached through the click listener, to
 * YouHuiCardActivity.resetFilterViews.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class SortFilterDismissListener implements PopupWindow.OnDismissListener {
	final SortFilterClickListener clickListener ;

	SortFilterDismissListener(SortFilterClickListener sortFilterClickListener) {
		this.clickListener = sortFilterClickListener;
	}

	@Override
	public void onDismiss() {
		YouHuiCardActivity.resetFilterViews(clickListener.activity);
	}

}
