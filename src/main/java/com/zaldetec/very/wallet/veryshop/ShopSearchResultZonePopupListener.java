/*
 * Highlights the zone tab with an up arrow and yellow text, then shows a ShopZonePopupWindow below
 * the divider, whose dismiss listener calls resetFilterTabs. The popup lists the zones the handler
 * built from the server's reply.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ShopSearchResultZonePopupListener implements View.OnClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultZonePopupListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		this.activity.businessIv.setImageResource(R.drawable.item_group_arrow_up);
		this.activity.businessTv.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
		ShopZonePopupWindow zonePop = new ShopZonePopupWindow(this.activity, ShopSearchResultActivity.currentActivity);
		zonePop.showAsDropDown(this.activity.divider, 0, 0);
		zonePop.setOnDismissListener(new ShopSearchResultZoneDismissListener(this));
	}
}
