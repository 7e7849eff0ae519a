/*
 * Flips whether the new-password and confirm-password fields show their text. It keeps the
 * activity's verified flag and check icon in step with the fields' input type.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class FindPayPwdVisibilityToggle implements View.OnClickListener {
    final SDKFindPayPasswordActivity activity;

    FindPayPwdVisibilityToggle(SDKFindPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 129: masked text password, 145: visible text password
        if (activity.verified) {
            activity.verified = false;
            activity.checkIcon.setImageResource(R.drawable.checkbox_unchecked);
            // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), and 145 is 1
            // plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144).
            activity.newPasswordEdit.setInputType(129);
            activity.confirmPasswordEdit.setInputType(129);
        } else {
            activity.verified = true;
            activity.checkIcon.setImageResource(R.drawable.checkbox_checked);
            activity.newPasswordEdit.setInputType(145);
            activity.confirmPasswordEdit.setInputType(145);
        }
    }
}
