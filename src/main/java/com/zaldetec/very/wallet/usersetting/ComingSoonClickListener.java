/*
 * Shows a fixed coming-soon toast on the balance screen when clicked and takes no other action.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

// Coming soon click listener
final class ComingSoonClickListener implements View.OnClickListener {
    final UserBalanceActivity activity;

    ComingSoonClickListener(UserBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToast("敬请期待");
    }
}
