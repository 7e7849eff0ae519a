package com.zaldetec.very.wallet.ticket;

import android.view.View;

/**
 * Applies the chosen filters and closes the popup.
 */
final class FlyConfirmClickListener implements android.view.View.OnClickListener {
	final FlySelectorPopup popup;
	
	FlyConfirmClickListener(FlySelectorPopup popup){
		this.popup = popup;
	}
	
	@Override
	public final void onClick(View view) {
		// Calls the activity's searchFlights before dismissing. Filters are already stored in
		// MyApplication by the item listeners.
		popup.activity.searchFlights();
		popup.dismiss();
	}
}
