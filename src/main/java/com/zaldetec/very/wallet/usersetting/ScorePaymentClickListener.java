/*
 * Handles a tap on the score row of the default payment screen by marking that row and clearing
 * the surplus, card and alipay marks. It then records "score" and asks the activity to save it for
 * the user's uuid.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ScorePaymentClickListener implements View.OnClickListener {
final DefaultPaymentMethodActivity activity;

ScorePaymentClickListener(DefaultPaymentMethodActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View paramView) {
	activity.scoreCheck
			.setImageResource(R.drawable.set_payment_method_checked);
	activity.surplusCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.cardCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	activity.alipayCheck
			.setImageResource(R.drawable.set_payment_method_unchecked);
	// The field is set before the save because DefaultPaymentMethodHandler stores it in
	// preferences on success.
	activity.selectedMethod = "score";
	activity.savePaymentMethod(activity.uuid, activity.selectedMethod);
}
}
