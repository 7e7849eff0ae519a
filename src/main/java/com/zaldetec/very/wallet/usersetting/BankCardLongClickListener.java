/*
 * A long press on a card row makes that row the only entry in cardNumbers and opens a
 * DeleteBankCardPopup over the list. The popup's constructor reads that selection, so cardNumbers
 * must be filled before the popup is created.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

final class BankCardLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final BankCardCenterActivity activity;

	BankCardLongClickListener(BankCardCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		paramView.setBackgroundColor(0x0000FFFF);
		activity.cardAdapter.notifyDataSetChanged();
		activity.cardNumbers.clear();
		activity.cardNumbers.add(Integer.valueOf(paramInt));
		activity.pendingTask = new DeleteBankCardPopup(activity,
				BankCardCenterActivity.currentActivity);
		activity.pendingTask.showAtLocation(activity.cardListView,
				0x10000000, 0, 0);
		// Returning true consumes the press, so the item click listener does not also run for it.
		return true;
	}
}
