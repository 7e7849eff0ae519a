/*
 * Resets the login form: empties both inputs, hides the delete and show-password buttons, and
 * returns the password field to masked entry with the closed-eye icon.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class ClearLoginFieldsListener implements View.OnClickListener {

    final LoginActivity activity;

    ClearLoginFieldsListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.accountInput.setText("");
        this.activity.passwordInput.setText("");
        this.activity.mobileDeleteButton.setVisibility(View.INVISIBLE);
        this.activity.passwordDeleteButton.setVisibility(View.INVISIBLE);
        this.activity.passwordShowButton.setVisibility(View.INVISIBLE);
        this.activity.passwordShowButton.setImageResource(R.drawable.icon_password_noshow);
        // 129 is the text class combined with the password variation, so the characters are masked
        // again if they had been revealed.
        this.activity.passwordInput.setInputType(129);
    }
}
