/*
 * Handles the filter tab. It colours filterText baseyellow and the other labels basegray, passes 1
 * to updateSortIcons, and toggles slideMenu between open and closed.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class SortTabClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	SortTabClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View arg0) {
		this.activity.filterText.setTextColor(this.activity.getResources().getColor(
				R.color.baseyellow));
		this.activity.areaText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.starText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.priceText.setTextColor(this.activity.getResources().getColor(
				R.color.basegray));
		this.activity.updateSortIcons(1);
		// Repeated taps alternate, so two taps return the menu to the state it started in.
		if (this.activity.slideMenu.isMenuOpen()) {
			this.activity.slideMenu.closeMenu();
		} else {
			this.activity.slideMenu.openMenu();
		}
	}

}
