package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the third month option into the amount field and closes the popup.
 */
final class QQMonthRedJewelClickListener implements View.OnClickListener {

    final QQMonthPricePopup popup;

    QQMonthRedJewelClickListener(QQMonthPricePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.redJewelView.getText());
        popup.dismiss();
    }
}
