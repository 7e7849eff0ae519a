package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Shows a payment toast and closes the confirm popup; no payment is made.
 */
final class ConfirmPopupYinlianClickListener implements View.OnClickListener {
    final QQRechargeConfirmPopup popup;

    ConfirmPopupYinlianClickListener(QQRechargeConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.showToast("recharge_yinlian支付");
        popup.dismiss();
    }
}
