/*
 * Flips the set-password screen's isPasswordVisible flag on click. It switches the password and
 * confirm fields together between masked and visible text input, and the check icon shows the new
 * state.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.InputType;
import android.view.View;

import com.zaldetec.very.wallet.R;

class PasswordVisibilityToggleListener implements View.OnClickListener {
	final SDKSetPayPasswordActivity activity;

	PasswordVisibilityToggleListener(
			SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void onClick(View v) {

		// Both fields always get the same input type, so the two entries are masked or shown
		// together.
		if (activity.isPasswordVisible) {
			activity.isPasswordVisible = false;
			activity.passwordCheckBox.setImageResource(R.drawable.icon_nocheck);
			activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			activity.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			activity.isPasswordVisible = true;
			activity.passwordCheckBox.setImageResource(R.drawable.icon_check);
			activity.passwordEdit
					.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
			activity.confirmPasswordEdit
					.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
							| InputType.TYPE_CLASS_TEXT);
		}
	}
}
