/*
 * Any click opens the living-payment step-one screen with the fixed title "水费缴纳", using the static
 * currentActivity as the context.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class LivingPayItemClickListener implements View.OnClickListener {

	final LivingPayActivity activity;
	
	LivingPayItemClickListener(LivingPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LivingPayStep1Activity.start(LivingPayActivity.currentActivity, "水费缴纳");
	}

}
