package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Same toggle as the find-password screen: 129 masks and 145 reveals, and both fields are changed
 * together.
 */
final class SetPayPwdVisibilityToggle implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdVisibilityToggle(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 129: masked text password, 145: visible text password
        if (activity.passwordShown) {
            // passwordShown is true while the text is shown, so a click from that state masks
            // it.
            activity.passwordShown = false;
            activity.checkIcon.setImageResource(R.drawable.checkbox_unchecked);
            activity.passwordEdit.setInputType(129);
            activity.confirmPasswordEdit.setInputType(129);
        } else {
            activity.passwordShown = true;
            activity.checkIcon.setImageResource(R.drawable.checkbox_checked);
            activity.passwordEdit.setInputType(145);
            activity.confirmPasswordEdit.setInputType(145);
        }
    }
}
