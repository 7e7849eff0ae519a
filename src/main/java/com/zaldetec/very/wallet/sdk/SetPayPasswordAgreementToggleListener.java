/*
 * Flips the set-password screen's isAgreed flag on click and shows the matching check icon. The
 * submit listener refuses to go on while the flag is false.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.R;

class SetPayPasswordAgreementToggleListener implements View.OnClickListener {
	final SDKSetPayPasswordActivity activity;

	SetPayPasswordAgreementToggleListener(
			SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void onClick(View view) {
		
		if (activity.isAgreed) {
			activity.agreementButton.setImageResource(R.drawable.icon_nocheck);
			activity.isAgreed = false;
		} else {
			activity.agreementButton.setImageResource(R.drawable.icon_check);
			activity.isAgreed = true;
		}

	}
}
