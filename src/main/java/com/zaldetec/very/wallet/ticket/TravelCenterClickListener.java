/*
 * Opens the air ticket center on any tap, starting it from the static
 * TravelCenterActivity.currentActivity rather than the stored activity field.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class TravelCenterClickListener implements android.view.View.OnClickListener{
	final TravelCenterActivity activity;
	
	TravelCenterClickListener(TravelCenterActivity travelcenteractivity){
		activity = travelcenteractivity;
	}
	
	@Override
	public final void onClick(View view) {
		AirTicketCenterActivity.start(TravelCenterActivity.currentActivity);
	}
}
