/*
 * Click handler that dismisses the activity's success popup and then closes the forgot-password
 * screen.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ForgotCloseListener implements View.OnClickListener {
	final ForgotActivity activity;

	ForgotCloseListener(ForgotActivity forgotActivity) {
		this.activity = forgotActivity;
	}

	public final void onClick(View view) {
		this.activity.successPopup.dismiss();
		this.activity.finish();
	}
}
