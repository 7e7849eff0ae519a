/*
 * Opens the balance list screen on click, starting it from the balance activity's static
 * currentActivity rather than from the stored activity field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

// Balance list click listener
final class BalanceListClickListener implements View.OnClickListener {
    final UserBalanceActivity activity;

    BalanceListClickListener(UserBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BalanceListActivity.start(UserBalanceActivity.currentActivity);
    }
}
