/*
 * Builds a new record-type popup on each click and shows it below the records screen's title view.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class RecordInPopupClickListener implements View.OnClickListener {

	final RecordInActivity activity;
	
	RecordInPopupClickListener(RecordInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		RecordTypePopup pop = new RecordTypePopup(activity, RecordInActivity.currentActivity);
	
		pop.showAsDropDown(activity.getTitleTextView());
	}

}
