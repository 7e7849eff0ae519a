package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AlipayPaymentClickListener implements View.OnClickListener {
final DefaultPaymentMethodActivity activity;

AlipayPaymentClickListener(DefaultPaymentMethodActivity activity) {
	this.activity = activity;
}

/**
 * Ticks the cardCheck icon and saves "alipay". Icon fields and method strings are not paired by
 * name across these listeners.
 */
@Override
public void onClick(View paramView) {
	activity.cardCheck.setImageResource(R.drawable.set_payment_method_checked);
	activity.thirdPartyCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.scoreCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.surplusCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.selectedMethod = "alipay";
	activity.savePaymentMethod(activity.uuid, activity.selectedMethod);
}
}
