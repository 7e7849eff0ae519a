/*
 * Handles the star tab. It colours starText baseyellow and the other three labels basegray and
 * passes 3 to updateSortIcons, then builds a new StarPopup, stores it in starPopup and shows it at
 * the bottom of poiLayout.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class PopupTabClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	PopupTabClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View arg0) {
		this.activity.filterText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.areaText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.starText.setTextColor(this.activity.getResources().getColor(
				R.color.baseyellow));
		this.activity.priceText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.updateSortIcons(3);
		// Each click creates and stores a fresh StarPopup rather than reusing the earlier one.
		this.activity.starPopup = new StarPopup(this.activity, HotelListActivity.currentActivity);
		this.activity.starPopup.showAtLocation(this.activity.poiLayout, Gravity.BOTTOM, 0, 0);
	}

}
