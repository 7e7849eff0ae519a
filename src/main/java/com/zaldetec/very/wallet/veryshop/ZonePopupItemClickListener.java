/*
 * Applies a tapped zone: marks it in the adapter, stores its zone_id as areaZoneId and shows its
 * name on the tab. The "-1" whole-city row is chosen the same way.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardZoneInfo;

final class ZonePopupItemClickListener implements AdapterView.OnItemClickListener {

	final ShopZonePopupWindow owner;

	ZonePopupItemClickListener(ShopZonePopupWindow owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		this.owner.activity.businessAdapter.setSelectNum(pos);
		this.owner.activity.areaZoneId = ((CardZoneInfo) this.owner.activity.businessList.get(pos)).zone_id;
		this.owner.activity.businessTv.setText(((CardZoneInfo) this.owner.activity.businessList.get(pos)).zone_name);
		// Setting restarted with page 1 makes the handler replace the card list with the first
		// page for that zone, and dismissing the popup resets the tabs.
		this.owner.activity.restarted = true;
		this.owner.activity.currentPage = 1;
		this.owner.activity.loadCardList(this.owner.activity.userUuid, this.owner.activity.cityId, 1);
		this.owner.dismiss();
	}
}
