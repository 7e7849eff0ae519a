/*
 * Starts the slide-up and slide-down animations on the two city labels; this click itself
 * exchanges no values.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class SwapAnimStartListener implements View.OnClickListener {
	final AirTicketCenterActivity activity;

	SwapAnimStartListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		activity.startCityText.startAnimation(activity.slideUpAnimation);
		activity.endCityText.startAnimation(activity.slideDownAnimation);

	}
}
