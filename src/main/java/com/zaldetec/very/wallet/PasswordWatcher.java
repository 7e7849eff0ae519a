/*
 * Watches the login password field and shows its delete and show-password buttons only while it
 * holds text; only onTextChanged does any work, the other two callbacks are empty.
 */
package com.zaldetec.very.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    PasswordWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including a clear through setText(""), so emptying the field by any
        // route hides both buttons.
        if (s.length() == 0) {
            this.activity.passwordDeleteButton.setVisibility(View.INVISIBLE);
            this.activity.passwordShowButton.setVisibility(View.INVISIBLE);
            return;
        }
        this.activity.passwordDeleteButton.setVisibility(View.VISIBLE);
        this.activity.passwordShowButton.setVisibility(View.VISIBLE);
    }
}
