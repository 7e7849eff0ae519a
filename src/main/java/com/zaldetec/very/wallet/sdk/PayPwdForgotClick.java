/*
 * Opens the find-pay-password screen, using the pay-password activity's static currentActivity as
 * the starting context.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class PayPwdForgotClick implements View.OnClickListener {
    final SDKPayPasswordActivity activity;

    PayPwdForgotClick(SDKPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SDKFindPayPasswordActivity.start(SDKPayPasswordActivity.currentActivity);
    }
}
