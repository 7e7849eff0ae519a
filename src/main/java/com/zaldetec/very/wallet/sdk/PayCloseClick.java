/*
 * Close button handler for the pay screen that runs the activity's sendCancelBroadcast and then
 * closes the activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class PayCloseClick implements View.OnClickListener {
    final SDKPayActivity activity;

    PayCloseClick(SDKPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The cancel broadcast goes out before finish().
        activity.sendCancelBroadcast();
        activity.finish();
    }
}
