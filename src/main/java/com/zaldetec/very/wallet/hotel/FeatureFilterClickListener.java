/*
 * Switches the shared slide list to the feature entries. It replaces slideItems with metroList,
 * whose maps carry type "feature", and refreshes slideAdapter, then shows the feature icon pressed
 * and the brand icon unpressed.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class FeatureFilterClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	FeatureFilterClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.slideItems.clear();
		this.activity.slideItems.addAll(this.activity.metroList);
		this.activity.slideAdapter.notifyDataSetChanged();
		this.activity.brandIcon.setImageResource(R.drawable.icon_logo_brand);
		this.activity.featureIcon.setImageResource(R.drawable.icon_logo_feat_press);
	}

}
