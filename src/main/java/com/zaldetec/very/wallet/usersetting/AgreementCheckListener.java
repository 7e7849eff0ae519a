/*
 * Toggles the agreement flag on the set-pay-password screen and swaps its checkbox image to match;
 * SetPayPasswordSubmitListener refuses to submit while the flag is false.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AgreementCheckListener implements View.OnClickListener {
    final NewSetPayPasswordActivity activity;

    AgreementCheckListener(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // Flag and icon are changed together, so the image reflects the value the submit check
        // reads.
        if (activity.agreed) {
            activity.xieyiCheckbox.setImageResource(R.drawable.icon_nocheck);
            activity.agreed = false;
        } else {
            activity.xieyiCheckbox.setImageResource(R.drawable.icon_check);
            activity.agreed = true;
        }
    }
}
