/*
 * Handles taps on the right-hand list of the area popup while it still shows its first adapter. It
 * copies the tapped entry's id, name and type onto the activity and moves the selection marker to
 * that row.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class AreaChildItemClickListener implements AdapterView.OnItemClickListener {
    final AreaPopup popup;

    AreaChildItemClickListener(AreaPopup popup) {
        this.popup = popup;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.popup.activity.keyId = (String) ((Map) this.popup.locations.get(position)).get("id");
        this.popup.activity.keyText = (String) ((Map) this.popup.locations.get(position)).get("name");
        this.popup.activity.keyType = (String) ((Map) this.popup.locations.get(position)).get("type");
        // Only the types "Zone" and "Location" update zoneId or areaId; any other type sets just
        // the key fields. Every entry needs a type value, because equals is called on it here.
        if (this.popup.activity.keyType.equals("Zone")) {
            this.popup.activity.zoneId = this.popup.activity.keyId;
        }
        if (this.popup.activity.keyType.equals("Location")) {
            this.popup.activity.areaId = this.popup.activity.keyId;
        }
        this.popup.childAdapter.setSelectNum(position);
        this.popup.childAdapter.notifyDataSetChanged();
    }
}
