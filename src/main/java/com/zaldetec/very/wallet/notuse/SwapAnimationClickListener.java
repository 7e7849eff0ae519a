/*
 * Starts the slide animations on both city texts. The texts themselves are exchanged by
 * SwapTextAnimationListener when an animation it listens to ends.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 点击对调出发城市与到达城市
 */
final class SwapAnimationClickListener implements View.OnClickListener {

	final TravelReservationActivity activity;
	
	SwapAnimationClickListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.leftCityText.startAnimation(activity.slideInAnimation);
		activity.rightCityText.startAnimation(activity.slideOutAnimation);
	}

}
