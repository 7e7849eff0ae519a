/*
 * Handles taps on the right-hand list once a zone has been chosen, in place of the popup's first
 * child listener. It copies the tapped entry's id, name and type onto the activity, sends the id
 * to zoneId or areaId by type, and marks the row in the adapter built for that zone.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.AreaTextChildAdapter;

import java.util.Map;

final class AreaLocationItemClickListener implements AdapterView.OnItemClickListener {

    final AreaZoneItemClickListener parent;
    private final AreaTextChildAdapter childAdapter;

    AreaLocationItemClickListener(AreaZoneItemClickListener parent, AreaTextChildAdapter childAdapter) {
        this.parent = parent;
        this.childAdapter = childAdapter;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        this.parent.popup.activity.keyId = (String) ((Map) this.parent.popup.locations.get(position)).get("id");
        this.parent.popup.activity.keyText = (String) ((Map) this.parent.popup.locations.get(position)).get("name");
        this.parent.popup.activity.keyType = (String) ((Map) this.parent.popup.locations.get(position)).get("type");
        if (this.parent.popup.activity.keyType.equals("Zone")) {
            this.parent.popup.activity.zoneId = this.parent.popup.activity.keyId;
        }
        if (this.parent.popup.activity.keyType.equals("Location")) {
            this.parent.popup.activity.areaId = this.parent.popup.activity.keyId;
        }
        // Marks the adapter passed in at creation, because the popup's childAdapter field still
        // points at the first adapter.
        this.childAdapter.setSelectNum(position);
        this.childAdapter.notifyDataSetChanged();
    }
}
