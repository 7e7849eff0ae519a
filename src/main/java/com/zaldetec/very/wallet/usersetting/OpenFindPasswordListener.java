/*
 * Starts the screen for recovering the pay password, launching it from the static
 * PayPasswordActivity.currentActivity instead of the listener's activity field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class OpenFindPasswordListener implements View.OnClickListener {
    final PayPasswordActivity activity;

    OpenFindPasswordListener(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        FindPayPasswordActivity.start(PayPasswordActivity.currentActivity);
    }
}
