/*
 * Applies a tapped category from the sort popup. It marks the row selected, stores the row
 * position as categoryId, reloads VIP cards from page 1, and closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

final class SortItemClickListener2 implements AdapterView.OnItemClickListener
{
    final SortPopup popup;

    SortItemClickListener2(SortPopup popup)
    {
    	this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        popup.activity.categoryAdapter.setSelectNum(position);
        // The id is the row index itself, so tapping the third row gives categoryId 2.
        popup.activity.categoryId = position;
        popup.activity.categoryLoaded = true;
        popup.activity.vipPage = 1;
        popup.activity.loadVipCards(popup.activity.uuid, popup.activity.cityId, 1);
        popup.dismiss();
    }
}
