/*
 * Swaps departure and arrival when the swap animation ends. Code, id and city name are exchanged
 * as pairs, so each city's three values stay together, and both labels are refreshed.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.animation.Animation;

final class SwapAnimEndListener implements Animation.AnimationListener {
	final AirTicketCenterActivity activity;

	SwapAnimEndListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	      // Swapping only some pairs would send one city's code with the other city's name.
	      String tmpCode = activity.startCode;
	      activity.startCode = activity.endCode;
	      activity.endCode = tmpCode;
	      
	      String tmpId = activity.startId;
	      activity.startId = activity.endId;
	      activity.endId = tmpId;
	      
	      String tmp = activity.startCity;
	      activity.startCity = activity.endCity;
	      activity.endCity = tmp;
	      activity.startCityText.setText(activity.startCity);
	      activity.endCityText.setText(activity.endCity);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
