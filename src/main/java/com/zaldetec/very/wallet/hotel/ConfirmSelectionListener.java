/*
 * Applies the filter menu's choices. The selected area entry becomes the key and the brand, and
 * the ids of the selected metro entries are joined into a comma list for feature. It then closes
 * the slide menu and sends message 5 to the activity's handler.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import java.util.Map;

final class ConfirmSelectionListener implements View.OnClickListener {
    final HotelListActivity activity;

    ConfirmSelectionListener(HotelListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        int zoneIndex;
        // Every area entry needs a Boolean "isSlect" value. When several entries are selected, the
        // loop keeps overwriting, so the last one wins; when none is selected, the key fields stay
        // unchanged.
        for (zoneIndex = 0; zoneIndex < this.activity.areaList.size(); zoneIndex++) {
            if (((Boolean) ((Map) this.activity.areaList.get(zoneIndex)).get("isSlect")).booleanValue()) {
                this.activity.keyId = (String) ((Map) this.activity.areaList.get(zoneIndex)).get("id");
                this.activity.keyText = (String) ((Map) this.activity.areaList.get(zoneIndex)).get("name");
                this.activity.keyType = (String) ((Map) this.activity.areaList.get(zoneIndex)).get("type");
                this.activity.brandId = this.activity.keyId;
            }
        }
        StringBuffer regionFeatures = new StringBuffer();
        zoneIndex = 0;
        while (zoneIndex < this.activity.metroList.size()) {
            String str;
            if (((Boolean) ((Map) this.activity.metroList.get(zoneIndex)).get("isSlect")).booleanValue()) {
                str = (String) ((Map) this.activity.metroList.get(zoneIndex)).get("id");
                regionFeatures.append(",");
                regionFeatures.append(str);
            }
            zoneIndex++;
        }
        // With no metro entry selected, feature is cleared.
        if (!regionFeatures.toString().equals("")) {
            // Each id is prefixed with a comma, so selected ids 3 and 7 build ",3,7", and
            // substring(1) leaves "3,7".
            this.activity.feature = regionFeatures.toString().substring(1, regionFeatures.length());
        } else {
            this.activity.feature = "";
        }
        this.activity.slideMenu.closeMenu();
        this.activity.handler.sendEmptyMessage(5);
    }
}
