/*
 * Click listener whose onClick does nothing; it only holds the LivingPayActivity it was created
 * for.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class LivingPayIdleClickListener implements View.OnClickListener {

	final LivingPayActivity activity;
	
	LivingPayIdleClickListener(LivingPayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

	}
}
