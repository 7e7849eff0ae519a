/*
 * Switches the shared slide list to the brand entries. It replaces slideItems with areaList and
 * refreshes slideAdapter, then shows the brand icon pressed and the feature icon unpressed.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class BrandFilterClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	BrandFilterClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.slideItems.clear();
		this.activity.slideItems.addAll(this.activity.areaList);
		this.activity.slideAdapter.notifyDataSetChanged();
		this.activity.brandIcon.setImageResource(R.drawable.icon_logo_brand_press);
		this.activity.featureIcon.setImageResource(R.drawable.icon_logo_feat);
	}

}
