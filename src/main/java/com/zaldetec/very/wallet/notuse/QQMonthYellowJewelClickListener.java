package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the fourth month option into the amount field and closes the popup.
 */
final class QQMonthYellowJewelClickListener implements View.OnClickListener {

    final QQMonthPricePopup popup;

    QQMonthYellowJewelClickListener(QQMonthPricePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.yellowJewelView.getText());
        popup.dismiss();
    }
}
