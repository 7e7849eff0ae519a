/*
 * Click handler that switches both new-password fields of the forgot-password screen between shown
 * and masked. The activity's requesting field acts as the current visibility flag, and the eye
 * icon is swapped to match.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ForgotEyeToggleListener implements View.OnClickListener {
	final ForgotActivity activity;

	ForgotEyeToggleListener(ForgotActivity forgotActivity) {
		this.activity = forgotActivity;
	}

	public final void onClick(View view) {
		// 129: hidden password text, 145: visible password text
		if (this.activity.requesting) {
			this.activity.requesting = false;
			this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_noshow);
			this.activity.newPasswordInput.setInputType(129);
			this.activity.verifyPasswordInput.setInputType(129);
		} else {
			this.activity.requesting = true;
			this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_show);
			this.activity.newPasswordInput.setInputType(145);
			this.activity.verifyPasswordInput.setInputType(145);
		}
		// Changing the input type resets the cursor, so both carets are moved back to the end of
		// the text already typed.
		this.activity.newPasswordInput.setSelection(this.activity.newPasswordInput.getText().length());
		this.activity.verifyPasswordInput.setSelection(this.activity.verifyPasswordInput.getText().length());
	}
}
