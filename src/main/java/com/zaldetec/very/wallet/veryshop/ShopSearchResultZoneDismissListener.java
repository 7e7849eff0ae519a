/*
 * Runs when the zone popup closes, asking the owning listener's activity to reset the filter tabs.
 */
package com.zaldetec.very.wallet.veryshop;

import android.widget.PopupWindow;

final class ShopSearchResultZoneDismissListener implements PopupWindow.OnDismissListener {

	final ShopSearchResultZonePopupListener owner;

	ShopSearchResultZoneDismissListener(ShopSearchResultZonePopupListener owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onDismiss() {
		this.owner.activity.resetFilterTabs();
	}
}
