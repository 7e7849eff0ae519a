/*
 * Clears only the login screen's password field, hiding its delete and show buttons and restoring
 * masked input (129) and the closed-eye icon; the account field is left as it is.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ClearPasswordListener implements View.OnClickListener {

    final LoginActivity activity;

    ClearPasswordListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.passwordInput.setText("");
        this.activity.passwordDeleteButton.setVisibility(View.INVISIBLE);
        this.activity.passwordShowButton.setVisibility(View.INVISIBLE);
        this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_noshow);
        this.activity.passwordInput.setInputType(129);
    }
}
