/*
 * Unbinds the card whose list position is stored at index 0 of cardNumbers, passing that card's
 * number and the current uuid, then closes the dialog.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.entity.CardInfo;

final class SelectCardListener implements View.OnClickListener {
    final BankCardCenterActivity activity;

    SelectCardListener(final BankCardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.unbindCard(this.activity.uuid, ((CardInfo) this.activity.cards.get(((Integer) this.activity.cardNumbers.get(0)).intValue())).cardNumber);
        this.activity.dialog.dismiss();
    }
}
