/*
 * Opens ProtocolActivity from the withdrawal page with the argument 2. The static currentActivity
 * is passed as the context, not the stored activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolClickListener implements View.OnClickListener {
    final BalanceWithdrawalsActivity activity;

    ProtocolClickListener(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProtocolActivity.start(BalanceWithdrawalsActivity.currentActivity, "2");
    }
}
