package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Closes the confirm popup without any payment.
 */
final class ConfirmPopupCancelClickListener implements View.OnClickListener {

    final QQRechargeConfirmPopup popup;

    ConfirmPopupCancelClickListener(QQRechargeConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }
}
