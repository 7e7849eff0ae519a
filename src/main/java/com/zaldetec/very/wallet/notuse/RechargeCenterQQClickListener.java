package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

final class RechargeCenterQQClickListener implements View.OnClickListener {
	final RechargeCenterActivity activity;

	RechargeCenterQQClickListener(RechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// QQ recharge opens only while servicesEnabled is true, and it shows a "qq" toast first.
		if (MyApplication.servicesEnabled) {
			activity.showToast("qq");
			RechargeQQCenterActivity.start(activity);
		} 
	}
}
