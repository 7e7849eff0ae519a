/*
 * Opens the main screen, using the static TravelReservationActivity.currentActivity as the context
 * rather than the activity field.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 返回到主界面中
 */
final class OpenMainClickListener implements View.OnClickListener {

	final TravelReservationActivity activity;
	
	OpenMainClickListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		MainActivity.start(TravelReservationActivity.currentActivity);
	}

}
