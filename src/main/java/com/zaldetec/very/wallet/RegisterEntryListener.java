/*
 * Opens the registration screen from the login activity when the register entry is tapped.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class RegisterEntryListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterEntryListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity.start(this.activity);
    }
}
