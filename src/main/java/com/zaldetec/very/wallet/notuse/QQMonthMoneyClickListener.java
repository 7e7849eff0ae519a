package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the first month option into the amount field and closes the popup.
 */
final class QQMonthMoneyClickListener implements View.OnClickListener {

    final QQMonthPricePopup popup;

    QQMonthMoneyClickListener(QQMonthPricePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.moneyView.getText());
        popup.dismiss();
    }
}
