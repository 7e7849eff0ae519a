/*
 * Handles a tap on the alipay row of the default payment screen by marking that row and clearing
 * the other three marks on the shared activity, then saving the choice for the user's uuid.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AlipayPaymentClickListener implements View.OnClickListener {
final DefaultPaymentMethodActivity activity;

AlipayPaymentClickListener(DefaultPaymentMethodActivity activity) {
	this.activity = activity;
}

/**
 * Ticks the alipay icon and saves "alipay".
 */
@Override
public void onClick(View paramView) {
	activity.alipayCheck.setImageResource(R.drawable.set_payment_method_checked);
	activity.cardCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.scoreCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.surplusCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	// The field is set before the save because DefaultPaymentMethodHandler writes selectedMethod
	// to preferences once the save succeeds.
	activity.selectedMethod = "alipay";
	activity.savePaymentMethod(activity.uuid, activity.selectedMethod);
}
}
