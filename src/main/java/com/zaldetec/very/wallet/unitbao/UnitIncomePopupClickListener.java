/*
 * Builds a new income-type popup on each title click and shows it anchored below the income
 * screen's title view.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class UnitIncomePopupClickListener implements View.OnClickListener {

	final UnitIncomeActivity activity;
	
	UnitIncomePopupClickListener(UnitIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		UnitIncomePopupWindow pop = new UnitIncomePopupWindow(activity, UnitIncomeActivity.currentActivity);
	
		pop.showAsDropDown(activity.getTitleTextView());
	}

}
