/*
 * Starts RechargePhoneCenterActivity from the owning RechargeCenterActivity on every tap, with no
 * servicesEnabled check, unlike the QQ recharge listener.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class RechargeCenterPhoneClickListener implements View.OnClickListener {
	final RechargeCenterActivity activity;

	RechargeCenterPhoneClickListener(RechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		RechargePhoneCenterActivity.start(activity);
	}
}
