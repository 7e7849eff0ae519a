package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Shows a payment toast and closes the confirm popup; no payment is made.
 */
final class ConfirmPopupZhifubaoClickListener implements View.OnClickListener {

    final QQRechargeConfirmPopup popup;

    ConfirmPopupZhifubaoClickListener(QQRechargeConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.showToast("recharge_zhifubao支付");
        popup.dismiss();
    }
}
