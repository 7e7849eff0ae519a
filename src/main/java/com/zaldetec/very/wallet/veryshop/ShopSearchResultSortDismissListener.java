/*
 * Runs when the category popup closes, asking the owning listener's activity to reset the filter
 * tabs.
 */
package com.zaldetec.very.wallet.veryshop;

import android.widget.PopupWindow;

final class ShopSearchResultSortDismissListener implements PopupWindow.OnDismissListener {

	final ShopSearchResultSortPopupListener owner;

	ShopSearchResultSortDismissListener(ShopSearchResultSortPopupListener owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onDismiss() {
		this.owner.activity.resetFilterTabs();
	}
}
