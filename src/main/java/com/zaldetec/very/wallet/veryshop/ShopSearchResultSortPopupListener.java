/*
 * Highlights the category tab with an up arrow and yellow text, then shows a ShopSortPopupWindow
 * below the divider. The dismiss listener added afterwards calls resetFilterTabs when the popup
 * closes.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ShopSearchResultSortPopupListener implements View.OnClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultSortPopupListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		this.activity.classifyIv.setImageResource(R.drawable.item_group_arrow_up);
		this.activity.classifyTv.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
		ShopSortPopupWindow sortPop = new ShopSortPopupWindow(this.activity, ShopSearchResultActivity.currentActivity);
		sortPop.showAsDropDown(this.activity.divider, 0, 0);
		sortPop.setOnDismissListener(new ShopSearchResultSortDismissListener(this));
	}
}
