/*
 * Toggles the transfer-to-account agreement checkbox: each click flips the screen's agreed flag
 * and keeps the check icon and the next button in step with it.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AgreementCheckListener implements View.OnClickListener {

	AgreementCheckListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}
	
	@Override
	public final void onClick(View view) {
		// When it was agreed, the next button stops taking clicks and shows the greyed text color
		// until the box is checked again.
		if (activity.agreed) {
			activity.agreementIcon.setImageResource(R.drawable.icon_nocheck);
			activity.nextButton.setClickable(false);
			activity.nextButton.setTextColor(activity.getResources().getColor(R.color.textcolor3));
			activity.agreed = false;
		} else {
			activity.agreementIcon.setImageResource(R.drawable.icon_check);
			activity.nextButton.setClickable(true);
			activity.nextButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.agreed = true;
		}
	}
	
	final TransferToAccountActivity activity;
}
