/*
 * Handles the area tab. It colours areaText baseyellow and the other labels basegray and passes 2
 * to updateSortIcons. It then opens an AreaPopup at the bottom of poiLayout if isSlideOpen is set,
 * or shows a loading toast otherwise.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class ListTabClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	ListTabClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View arg0) {
		this.activity.filterText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.areaText.setTextColor(this.activity.getResources().getColor(
				R.color.baseyellow));
		this.activity.starText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.priceText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.updateSortIcons(2);

		// isSlideOpen becomes true only when HotelListHandler receives what 4, sent after the type
		// 1031 category reply parses. The popup therefore opens only once that data exists.
		if (this.activity.isSlideOpen) {
			new AreaPopup(this.activity, HotelListActivity.currentActivity)
					.showAtLocation(this.activity.poiLayout, Gravity.BOTTOM, 0, 0);
		} else {
			// The toast says the data is still loading.
			this.activity.showToast("数据正在加载...");
			// loadZonesAndLocations is called again so a tap made before the data arrived can succeed on a
			// later tap.
			this.activity.loadZonesAndLocations();
		}
	}

}
