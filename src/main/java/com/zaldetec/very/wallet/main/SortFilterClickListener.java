/*
 * Opens the discount sort popup below the divider when the sort filter is tapped, first turning
 * its arrow up and its label yellow; closing the popup triggers SortFilterDismissListener.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class SortFilterClickListener implements View.OnClickListener {
	final YouHuiCardActivity activity;

	SortFilterClickListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onClick(View v) {
		activity.discountArrow.setImageResource(R.drawable.item_group_arrow_up);
		activity.discountText.setTextColor(activity.getResources().getColor(
				R.color.baseyellow));

		ListSortPopup pop = new ListSortPopup(activity, YouHuiCardActivity.currentActivity);
		pop.showAsDropDown(activity.divider, 0, 0);

		pop.setOnDismissListener(new SortFilterDismissListener(this));

	}

}
