/*
 * Reruns a past search: the tapped history entry becomes the keyword filter, VIP cards reload from
 * page 1, and the popup closes.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

final class SearchHistoryClickListener implements AdapterView.OnItemClickListener
{
    final SearchPopup popup;

    SearchHistoryClickListener(SearchPopup popup)
    {
    	this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cast expects the zoneList entry at this position to be a String, as
        // SearchConfirmListener adds them.
        popup.activity.keywords = (String) popup.activity.zoneList.get(position);
        popup.activity.categoryLoaded = true;
        popup.activity.vipPage = 1;
        popup.activity.loadVipCards(popup.activity.uuid, popup.activity.cityId, 1);
        popup.dismiss();
    }
}
