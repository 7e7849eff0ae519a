/*
 * Opens the forgot-password screen from the login activity when its link is tapped.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ForgotPasswordListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgotPasswordListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgotActivity.start(this.activity);
    }
}
