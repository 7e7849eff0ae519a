/*
 * Toggles the register screen's shared passwordVisible flag from the eye button, switching its
 * icon and both password fields between masked (129) and visible-password (145) text input.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class PasswordEyeListener implements View.OnClickListener {

    final RegisterActivity activity;

    PasswordEyeListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.passwordVisible) {
            this.activity.passwordVisible = false;
            this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_noshow);
            this.activity.passwordInput.setInputType(129);
            this.activity.confirmPasswordInput.setInputType(129);
        } else {
            this.activity.passwordVisible = true;
            this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_show);
            this.activity.passwordInput.setInputType(145);
            this.activity.confirmPasswordInput.setInputType(145);
        }
        // Changing the input type can move the cursor to the start, so both fields put it back at
        // the end of their text.
        this.activity.passwordInput.setSelection(this.activity.passwordInput.getText().length());
        this.activity.confirmPasswordInput.setSelection(this.activity.confirmPasswordInput.getText().length());
    }
}
