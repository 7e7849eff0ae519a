/*
 * Highlights the discount tab with an up arrow and yellow text, then drops a SortPopupWindow below
 * the divider. The dismiss listener, set after the popup is shown, calls resetFilterTabs on the
 * activity to restore the tabs.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ShopSearchResultFilterClickListener implements View.OnClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultFilterClickListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		this.activity.discountIv.setImageResource(R.drawable.item_group_arrow_up);
		this.activity.discountTv.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
		SortPopupWindow filterPop = new SortPopupWindow(this.activity, ShopSearchResultActivity.currentActivity);
		filterPop.showAsDropDown(this.activity.divider, 0, 0);
		filterPop.setOnDismissListener(new ShopSearchResultFilterDismissListener(this));
	}
}
