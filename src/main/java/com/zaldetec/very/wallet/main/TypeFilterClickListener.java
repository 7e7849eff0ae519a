/*
 * Opens the category popup (SortPopup) below the divider when the type filter is tapped, first
 * turning the classify arrow up and its label yellow; closing it triggers
 * TypeFilterDismissListener.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class TypeFilterClickListener implements View.OnClickListener {
	final YouHuiCardActivity activity;

	TypeFilterClickListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onClick(View v) {
		activity.classifyArrow.setImageResource(R.drawable.item_group_arrow_up);
		activity.classifyText.setTextColor(activity.getResources().getColor(
				R.color.baseyellow));

		SortPopup pop = new SortPopup(activity, YouHuiCardActivity.currentActivity);
		pop.showAsDropDown(activity.divider, 0, 0);
		pop.setOnDismissListener(new TypeFilterDismissListener(this));

	}

}
