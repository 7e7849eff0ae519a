package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the first count option into the amount field and closes the popup.
 */
final class QQAmountFirstClickListener implements View.OnClickListener {

    final QQAmountPopup popup;

    QQAmountFirstClickListener(QQAmountPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.moneyView.getText());
        popup.dismiss();
    }
}
