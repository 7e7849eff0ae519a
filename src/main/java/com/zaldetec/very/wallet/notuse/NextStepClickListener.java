/*
 * Opens payment step two, passing the text cityButton shows at the moment of the click as the
 * city.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 进入缴费第2步页面
 */
final class NextStepClickListener implements View.OnClickListener {

	final LivingPayStep1Activity activity;
	
	NextStepClickListener(LivingPayStep1Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LivingPayStep2Activity.start(LivingPayStep1Activity.currentActivity, activity.cityButton.getText().toString());
	}
	
}
