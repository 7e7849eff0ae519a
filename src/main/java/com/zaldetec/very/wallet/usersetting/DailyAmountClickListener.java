/*
 * Opens the daily amount screen from the pay settings screen, starting it from the static
 * PaySetCenterActivity.currentActivity rather than the held activity field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class DailyAmountClickListener implements View.OnClickListener {
    final PaySetCenterActivity activity;

    DailyAmountClickListener(PaySetCenterActivity paySetCenterActivity) {
        activity = paySetCenterActivity;
    }

    @Override
    public final void onClick(View v) {
        SetDailyAmountActivity.start(PaySetCenterActivity.currentActivity);
    }
}
