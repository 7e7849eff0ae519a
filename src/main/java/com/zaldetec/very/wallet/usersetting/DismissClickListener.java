/*
 * Closes the card center's dialog when clicked and does nothing else.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final BankCardCenterActivity activity;

    DismissClickListener(final BankCardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
