/*
 * Applies a sort choice from ListSortPopup's list. The clicked position becomes both the adapter's
 * highlighted row and discountOrder, the list reloads from page 1 through loadVipCards, and the
 * popup closes.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

final class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final ListSortPopup dialog;

	CouponItemClickListener(ListSortPopup listsortpopup) {
		dialog = listsortpopup;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		dialog.activity.sortAdapter.setSelectNum(i);
		dialog.activity.discountOrder = i;
		dialog.activity.categoryLoaded = true;
		dialog.activity.vipPage = 1;
		dialog.activity.loadVipCards(
				dialog.activity.uuid, dialog.activity.cityId, 1);
		dialog.dismiss();
	}
}
