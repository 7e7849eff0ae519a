/*
 * Toggles the agreement checkbox on the set-pay-password screen, changing the icon and the
 * activity's agreed flag together. SetPayPwdSubmitClick refuses to submit while agreed is false.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class SetPayPwdAgreeToggle implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdAgreeToggle(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.agreed) {
            activity.agreementIcon.setImageResource(R.drawable.icon_nocheck);
            activity.agreed = false;
        } else {
            activity.agreementIcon.setImageResource(R.drawable.icon_check);
            activity.agreed = true;
        }
    }
}
