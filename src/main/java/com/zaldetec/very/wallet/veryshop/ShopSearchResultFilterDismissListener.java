/*
 * Runs when the discount popup closes, asking the owning listener's activity to reset the look of
 * the filter tabs.
 */
package com.zaldetec.very.wallet.veryshop;

import android.widget.PopupWindow;

final class ShopSearchResultFilterDismissListener implements PopupWindow.OnDismissListener {

	final ShopSearchResultFilterClickListener owner;

	ShopSearchResultFilterDismissListener(ShopSearchResultFilterClickListener owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onDismiss() {
		this.owner.activity.resetFilterTabs();
	}
}
