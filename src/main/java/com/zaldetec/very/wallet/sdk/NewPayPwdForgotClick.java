package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class NewPayPwdForgotClick implements View.OnClickListener {
    final SDKNewPayPasswordActivity activity;

    NewPayPwdForgotClick(SDKNewPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Started from the static currentActivity rather than this click's activity.
        SDKFindPayPasswordActivity.start(SDKNewPayPasswordActivity.currentActivity);
    }
}
