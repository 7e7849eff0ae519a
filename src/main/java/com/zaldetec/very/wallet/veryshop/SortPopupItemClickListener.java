/*
 * Applies a tapped category: marks it in the adapter, stores its position as shopCategoryId and
 * shows its name on the tab.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.widget.AdapterView;

final class SortPopupItemClickListener implements AdapterView.OnItemClickListener {

	final ShopSortPopupWindow owner;

	SortPopupItemClickListener(ShopSortPopupWindow owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		this.owner.activity.categoryAdapter.setSelectNum(pos);
		this.owner.activity.shopCategoryId = pos;
		this.owner.activity.classifyTv.setText((CharSequence) this.owner.activity.categoryList.get(pos));
		// Setting restarted with page 1 makes the handler replace the card list with the filtered
		// first page; dismissing the popup then resets the tabs.
		this.owner.activity.restarted = true;
		this.owner.activity.currentPage = 1;
		this.owner.activity.loadCardList(this.owner.activity.userUuid, this.owner.activity.cityId, 1);
		this.owner.dismiss();
	}
}
