/*
 * Applies a chosen discount sort: marks the row in the shared adapter, stores it as discountOrder,
 * shows its label and reloads the list.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.widget.AdapterView;

final class SortPopupItemClickListener2 implements AdapterView.OnItemClickListener {

	final SortPopupWindow sortPopup;

	SortPopupItemClickListener2(SortPopupWindow sortPopup) {
		super();
		this.sortPopup = sortPopup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		sortPopup.activity.discountSortAdapter.setSelectNum(position);
		sortPopup.activity.discountOrder = position;
		sortPopup.activity.discountTv.setText((CharSequence) sortPopup.activity.discountSortList.get(position));
		// restarted and currentPage are reset before loadCardList so the reload starts over at
		// page 1, then the popup closes.
		sortPopup.activity.restarted = true;
		sortPopup.activity.currentPage = 1;
		sortPopup.activity.loadCardList(sortPopup.activity.userUuid, sortPopup.activity.cityId, 1);
		sortPopup.dismiss();
	}

}
