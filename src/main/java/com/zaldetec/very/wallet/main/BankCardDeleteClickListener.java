/*
 * Confirm-button handler for the delete-card popup: it asks MerchantFragment to delete the card it
 * was built with, then closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.entity.ShopCardInfo;

final class BankCardDeleteClickListener implements View.OnClickListener {
    private final ShopCardInfo info;
    final BankCardDeletePopup owner;

    BankCardDeleteClickListener(BankCardDeletePopup bankcarddeletepopup, ShopCardInfo info) {
        owner = bankcarddeletepopup;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        MerchantFragment.deleteCard(owner.fragment, info);
        owner.dismiss();
    }
}
