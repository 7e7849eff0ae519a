/*
 * Row tap handler for the goods list. In edit mode a tap sends a delete request for that row;
 * otherwise it closes the row that is currently slid open, if there is one.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.widget.AdapterView;

/**
 * In edit mode a tapped row is deleted; otherwise a tap closes a row left open by a slide.
 */
final class GoodsItemClickListener implements AdapterView.OnItemClickListener {

	final GoodsListActivity activity;

	GoodsItemClickListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.editMode) {
			// Uses the tap position directly as the index into goodsList.
			activity.deleteGoods((GoodsItemHolder) activity.goodsList.get(position));
		} else if (activity.openedView != null) {
			activity.openedView.shrink();
		}
	}
}
