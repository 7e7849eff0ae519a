package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class PayCloseClick implements View.OnClickListener {
    final SDKPayActivity activity;

    PayCloseClick(SDKPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getMacAddress runs before finish(); its return value is not used.
        activity.getMacAddress();
        activity.finish();
    }
}
