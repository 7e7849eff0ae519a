/*
 * Shows the login account field's delete button while the field holds text and hides it when
 * empty; INVISIBLE keeps its space, so the row does not shift.
 */
package com.zaldetec.very.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class UsernameWatcher implements TextWatcher {

    final LoginActivity activity;

    UsernameWatcher(LoginActivity loginActivity) {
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
        // Clearing through setText("") also fires this, so ClearLoginFieldsListener's reset is
        // mirrored here.
        if (s.length() == 0) {
            this.activity.mobileDeleteButton.setVisibility(View.INVISIBLE);
        } else {
            this.activity.mobileDeleteButton.setVisibility(View.VISIBLE);
        }
    }
}
