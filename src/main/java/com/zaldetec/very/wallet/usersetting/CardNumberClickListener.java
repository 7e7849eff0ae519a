/*
 * Dialog button that asks the card center to unbind the card number given at construction, for the
 * current uuid, and then closes the dialog.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class CardNumberClickListener implements View.OnClickListener {
    final BankCardCenterActivity activity;
    private final String cardNumber;

    CardNumberClickListener(final BankCardCenterActivity activity, final String cardNumber) {
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public final void onClick(View view) {
        this.activity.unbindCard(this.activity.uuid, this.cardNumber);
        this.activity.dialog.dismiss();
    }
}
