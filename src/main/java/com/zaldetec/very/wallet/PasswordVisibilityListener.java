/*
 * Toggles the same passwordVisible flag as PasswordEyeListener, but from the "show password" row,
 * updating that row's checkbox image and switching both password fields between masked (129) and
 * visible (145) input.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class PasswordVisibilityListener implements View.OnClickListener {

    final RegisterActivity activity;

    PasswordVisibilityListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Because the flag is shared, a tap here flips whatever state the eye button last set.
        if (this.activity.passwordVisible) {
            this.activity.passwordVisible = false;
            this.activity.showPasswordCheckbox.setImageResource(R.drawable.checkbox_unchecked);
            this.activity.passwordInput.setInputType(129);
            this.activity.confirmPasswordInput.setInputType(129);
            return;
        }
        this.activity.passwordVisible = true;
        this.activity.showPasswordCheckbox.setImageResource(R.drawable.checkbox_checked);
        this.activity.passwordInput.setInputType(145);
        this.activity.confirmPasswordInput.setInputType(145);
    }
}
