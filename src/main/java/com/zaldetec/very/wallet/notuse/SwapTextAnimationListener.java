/*
 * When the animation ends, exchanges the two city texts through local copies; the start and repeat
 * callbacks do nothing.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.animation.Animation;

/**
 * 交换出发地到达地动画监听器
 */
final class SwapTextAnimationListener implements Animation.AnimationListener {

	final TravelReservationActivity activity;
	
	SwapTextAnimationListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Both values are read before either is written; writing first would lose one city.
		String startCity = activity.leftCityText.getText().toString();
		String returnCity = activity.rightCityText.getText().toString();
		activity.leftCityText.setText(returnCity);
		activity.rightCityText.setText(startCity);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
