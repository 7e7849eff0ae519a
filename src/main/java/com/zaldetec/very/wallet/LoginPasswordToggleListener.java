/*
 * Click handler that shows or masks the login password field and keeps the eye icon in step.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class LoginPasswordToggleListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginPasswordToggleListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	/**
	 * loginPending is used here as the visibility flag: true means the password is currently
	 * shown.
	 */
	public final void onClick(View view) {
		// 129: hidden password text, 145: visible password text
		if (this.activity.loginPending) {
			this.activity.loginPending = false;
			this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_noshow);
			this.activity.passwordInput.setInputType(129);
		} else {
			this.activity.loginPending = true;
			this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_show);
			this.activity.passwordInput.setInputType(145);
		}
		// Setting the input type moves the cursor, so it is placed back at the end of the text.
		this.activity.passwordInput.setSelection(this.activity.passwordInput.getText().length());
	}
}
