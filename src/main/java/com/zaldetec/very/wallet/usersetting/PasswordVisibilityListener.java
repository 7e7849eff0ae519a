/*
 * Toggles whether both pay password fields show their text, flipping the activity's
 * passwordVisible flag and swapping the checkbox image to match.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.InputType;
import android.view.View;

import com.zaldetec.very.wallet.R;

// Password visibility toggle listener
final class PasswordVisibilityListener implements View.OnClickListener {
    final SetPayPasswordActivity activity;

    PasswordVisibilityListener(SetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both fields always change together, so password and password2 share a single visibility
        // state driven by passwordVisible.
        if (activity.passwordVisible) {
            activity.passwordVisible = false;
            activity.checkBox.setImageResource(R.drawable.checkbox_unchecked);
            activity.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.password2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            activity.passwordVisible = true;
            activity.checkBox.setImageResource(R.drawable.checkbox_checked);
            activity.password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.password2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
}
