/*
 * Handles a tap on the card row of the default payment screen by marking that row and clearing the
 * score, surplus and alipay marks. It then records the method code and asks the activity to save
 * it for the user's uuid.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class CardPaymentClickListener implements View.OnClickListener {
final DefaultPaymentMethodActivity activity;

CardPaymentClickListener(DefaultPaymentMethodActivity activity) {
	this.activity = activity;
}

/**
 * Ticks the card icon and saves the code "3333" as it stands.
 */
@Override
public void onClick(View paramView) {
	activity.cardCheck
			.setImageResource(R.drawable.set_payment_method_checked);
	activity.scoreCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.surplusCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.alipayCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	// The field is set before the request because DefaultPaymentMethodHandler stores this same
	// field in preferences on success.
	activity.selectedMethod = "3333";
	activity.savePaymentMethod(activity.uuid,
			activity.selectedMethod);
}
}
