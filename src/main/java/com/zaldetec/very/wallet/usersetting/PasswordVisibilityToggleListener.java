/*
 * Switches both pay-password fields between hidden and shown text together, and flips
 * passwordVisible and the checkbox image so that all three stay in step.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class PasswordVisibilityToggleListener implements View.OnClickListener {
    final NewSetPayPasswordActivity activity;

    PasswordVisibilityToggleListener(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.passwordVisible) {
            activity.passwordVisible = false;
            activity.checkbox.setImageResource(R.drawable.icon_nocheck);
            // 129 is InputType TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), which
            // masks the input; 145 below combines the text class with
            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144).
            activity.payPassword.setInputType(129);
            activity.payPassword2.setInputType(129);
        } else {
            activity.passwordVisible = true;
            activity.checkbox.setImageResource(R.drawable.icon_check);
            activity.payPassword.setInputType(145);
            activity.payPassword2.setInputType(145);
        }
    }
}
