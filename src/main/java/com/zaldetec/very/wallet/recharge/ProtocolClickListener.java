/*
 * Click handler that opens ProtocolActivity with the argument "2", using the static
 * NewPhoneRechargeActivity.currentActivity as the context.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolClickListener implements View.OnClickListener {
	// 父Activity
	final NewPhoneRechargeActivity activity;

	ProtocolClickListener(NewPhoneRechargeActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		// 非常钱包交易通用规则
		ProtocolActivity.start(NewPhoneRechargeActivity.currentActivity, "2");
	}
}
