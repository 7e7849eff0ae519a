/*
 * Handles the price tab. It colours priceText baseyellow and the other three labels basegray,
 * passes 4 to updateSortIcons, then builds a SortPopup and shows it at the bottom of poiLayout.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class FilterPopupClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	FilterPopupClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View arg0) {
		this.activity.filterText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.areaText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.starText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.priceText.setTextColor(this.activity.getResources().getColor(
				R.color.baseyellow));
		// Tab indices match the highlighted label across these listeners: 1 for filterText, 2 for
		// areaText, 3 for starText and 4 for priceText.
		this.activity.updateSortIcons(4);
		// A new popup is built on every click and stored in sortPopup, replacing the reference to
		// the previous one.
		this.activity.sortPopup = new SortPopup(this.activity, HotelListActivity.currentActivity);
		this.activity.sortPopup.showAtLocation(this.activity.poiLayout, Gravity.BOTTOM, 0, 0);
	}

}
