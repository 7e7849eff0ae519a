/*
 * Starts unbinding the card at the position held in index 0 of cardNumbers. It sends the revoke
 * request with the telephone and that card's bak_seq. It then records pendingUnbind and the card
 * number for BankCardCenterHandler's what 1 branch, and closes the dialog.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.entity.CardInfo;

final class UnbindConfirmListener implements View.OnClickListener {
    final BankCardCenterActivity activity;

    UnbindConfirmListener(final BankCardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BankCardCenterActivity.requestCcbAuthRevoke(this.activity, this.activity.telephone, ((CardInfo) this.activity.cards.get(((Integer) this.activity.cardNumbers.get(0)).intValue())).bak_seq);
        this.activity.pendingUnbind = true;
        this.activity.pendingCardNumber = ((CardInfo) this.activity.cards.get(((Integer) this.activity.cardNumbers.get(0)).intValue())).cardNumber;
        this.activity.dialog.dismiss();
    }
}
