/*
 * Opens the default payment method screen on click, launching it from the static
 * PaySetCenterActivity.currentActivity rather than from the activity field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class DefaultPaymentClickListener implements View.OnClickListener {
    final PaySetCenterActivity activity;

    DefaultPaymentClickListener(PaySetCenterActivity paySetCenterActivity) {
        activity = paySetCenterActivity;
    }

    @Override
    public final void onClick(View v) {
        DefaultPaymentMethodActivity.start(PaySetCenterActivity.currentActivity);
    }
}
