/*
 * Opens the protocol screen with the argument "5", started from the set-pay-password activity's
 * static currentActivity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class SetPayPwdProtocolClick implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdProtocolClick(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SDKProtocolActivity.start(SDKNewSetPayPasswordActivity.currentActivity, "5");
    }
}
