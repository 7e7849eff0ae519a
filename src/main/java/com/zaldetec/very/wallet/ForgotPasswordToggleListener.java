/*
 * Click handler that toggles a checkbox image and switches only the new-password field between
 * masked and shown.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ForgotPasswordToggleListener implements View.OnClickListener {
	final ForgotActivity activity;

	ForgotPasswordToggleListener(ForgotActivity forgotActivity) {
		this.activity = forgotActivity;
	}

	/**
	 * Reads and writes the same requesting flag as ForgotEyeToggleListener, so each control's
	 * click starts from whatever state the other last set.
	 */
	public final void onClick(View view) {
		// 129: hidden password text, 145: visible password text
		if (this.activity.requesting) {
			this.activity.requesting = false;
			this.activity.payPasswordCheckbox.setImageResource(R.drawable.checkbox_unchecked);
			this.activity.newPasswordInput.setInputType(129);
			return;
		}
		this.activity.requesting = true;
		this.activity.payPasswordCheckbox.setImageResource(R.drawable.checkbox_checked);
		this.activity.newPasswordInput.setInputType(145);
	}
}
