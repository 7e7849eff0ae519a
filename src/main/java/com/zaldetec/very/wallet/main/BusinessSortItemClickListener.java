/*
 * Applies a tapped zone from the business sort popup as the area filter, restarts the VIP card
 * list at page 1, and closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardZoneInfo;

final class BusinessSortItemClickListener implements AdapterView.OnItemClickListener
{
    final BusinessSortPopup popup;

    BusinessSortItemClickListener(BusinessSortPopup popup)
    {
    	this.popup = popup;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        popup.activity.businessAdapter.setSelectNum(position);
        // Relies on activity.zoneList still matching the adapter rows, so the position indexes the
        // same zone.
        popup.activity.areaZoneId = ((CardZoneInfo) popup.activity.zoneList.get(position)).zone_id;
        popup.activity.categoryLoaded = true;
        // vipPage is reset along with passing page 1, so later page loads continue from the first
        // page.
        popup.activity.vipPage = 1;
        popup.activity.loadVipCards(popup.activity.uuid, popup.activity.cityId, 1);
        popup.dismiss();
    }
}
