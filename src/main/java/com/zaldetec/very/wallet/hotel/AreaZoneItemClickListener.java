/*
 * Handles taps on the left list of the area popup. It loads that zone's locations, marks the zone
 * row, and gives the right list a fresh adapter and listener for them.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.AreaTextAdapter;
import com.zaldetec.very.wallet.adapter.AreaTextChildAdapter;

import java.util.ArrayList;

final class AreaZoneItemClickListener implements AdapterView.OnItemClickListener {
    final AreaPopup popup;
    private final AreaTextAdapter zoneAdapter;

    AreaZoneItemClickListener(AreaPopup popup, AreaTextAdapter zoneAdapter) {
        this.popup = popup;
        this.zoneAdapter = zoneAdapter;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // featureMap keys are decimal row indices, so position 2 reads key "2". The popup's
        // locations field is updated here so that later location taps read this list.
        this.popup.locations = (ArrayList) this.popup.activity.featureMap.get(new StringBuilder(String.valueOf(position)).toString());
        this.zoneAdapter.setSelectNum(position);
        zoneAdapter.notifyDataSetChanged();
        AreaTextChildAdapter childAdapter = new AreaTextChildAdapter(this.popup.activity, this.popup.locations);
        this.popup.listView2.setAdapter(childAdapter);
        this.popup.listView2.setOnItemClickListener(new AreaLocationItemClickListener(this, childAdapter));
    }
}
