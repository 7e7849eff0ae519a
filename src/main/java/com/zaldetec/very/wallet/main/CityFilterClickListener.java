/*
 * Opens the business-area popup below the divider when the city filter is tapped, first turning
 * its arrow up and its label yellow, then registers a dismiss listener that hands the activity to
 * resetFilterViews.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class CityFilterClickListener implements View.OnClickListener {
	final YouHuiCardActivity activity;

	CityFilterClickListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onClick(View v) {
		activity.businessArrow.setImageResource(R.drawable.item_group_arrow_up);
		activity.businessText.setTextColor(activity.getResources().getColor(
				R.color.baseyellow));
		BusinessSortPopup pop = new BusinessSortPopup(activity,
				YouHuiCardActivity.currentActivity);
		pop.showAsDropDown(activity.divider, 0 ,0);
		pop.setOnDismissListener(new CityFilterDismissListener(this));
	}

}
