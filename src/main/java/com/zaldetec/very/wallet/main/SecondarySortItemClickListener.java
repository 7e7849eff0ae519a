/*
 * Applies a choice from the discount sort list. It marks the row, stores its position as
 * discountOrder and shows its label. It then restarts paging at 1 and reloads the vip card list
 * before closing the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

final class SecondarySortItemClickListener implements AdapterView.OnItemClickListener {
    final SecondarySortPopupWindow owner;

    SecondarySortItemClickListener(SecondarySortPopupWindow secondarysortpopupwindow) {
        owner = secondarysortpopupwindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes both the adapter and discountSortItems, so the two must hold the same
        // rows in the same order.
        owner.fragment.discountSortAdapter.setSelectNum(i);
        owner.fragment.discountOrder = i;
        owner.fragment.discountTextView.setText((CharSequence) owner.fragment.discountSortItems.get(i));
        owner.fragment.myCardsLoaded = true;
        owner.fragment.vipCardPage = 1;
        owner.fragment.loadVipCardList(owner.fragment.userUuid, owner.fragment.cityId, 1, true);
        owner.dismiss();
    }
}
