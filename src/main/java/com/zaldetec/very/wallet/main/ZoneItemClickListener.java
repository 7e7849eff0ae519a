/*
 * Applies a business-zone choice from CardSortPopupWindow. The zone id and name come from zoneList
 * at the tapped position. Paging then resets to 1 and the vip card list reloads before the popup
 * closes.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardZoneInfo;

final class ZoneItemClickListener implements AdapterView.OnItemClickListener {
    final CardSortPopupWindow owner;

    ZoneItemClickListener(CardSortPopupWindow host) {
        owner = host;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int which, long j) {
        owner.fragment.businessAdapter.setSelectNum(which);
        // Unlike the sort lists, this stores the zone's own zone_id rather than the row position,
        // so zoneList must line up with the businessAdapter rows.
        owner.fragment.areaZoneId = ((CardZoneInfo) owner.fragment.zoneList.get(which)).zone_id;
        owner.fragment.businessTextView.setText(((CardZoneInfo) owner.fragment.zoneList.get(which)).zone_name);
        owner.fragment.myCardsLoaded = true;
        owner.fragment.vipCardPage = 1;
        owner.fragment.loadVipCardList(owner.fragment.userUuid, owner.fragment.cityId, 1, true);
        owner.dismiss();
    }
}
