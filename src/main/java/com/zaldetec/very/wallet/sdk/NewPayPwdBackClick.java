/*
 * Back button handler that closes the new-pay-password screen without setting a result here.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class NewPayPwdBackClick implements View.OnClickListener {
    final SDKNewPayPasswordActivity activity;

    NewPayPwdBackClick(SDKNewPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
