/*
 * Applies a choice from the category list. The row position becomes shopCategoryId and the label
 * goes into classifyTextView. Paging then resets to 1 and the vip card list reloads before the
 * popup closes.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

final class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SortPopupWindow owner;

    SortItemClickListener(SortPopupWindow sortpopupwindow) {
        owner = sortpopupwindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        owner.fragment.classifySortAdapter.setSelectNum(i);
        // The position itself is stored as the category id, so the ids follow the order of
        // classifyItems.
        owner.fragment.shopCategoryId = i;
        owner.fragment.classifyTextView.setText((CharSequence) owner.fragment.classifyItems.get(i));
        owner.fragment.myCardsLoaded = true;
        owner.fragment.vipCardPage = 1;
        owner.fragment.loadVipCardList(owner.fragment.userUuid, owner.fragment.cityId, 1, true);
        owner.dismiss();
    }
}
