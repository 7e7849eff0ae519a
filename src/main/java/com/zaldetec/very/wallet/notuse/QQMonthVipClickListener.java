package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the second month option into the amount field and closes the popup.
 */
final class QQMonthVipClickListener implements View.OnClickListener {

    final QQMonthPricePopup popup;

    QQMonthVipClickListener(QQMonthPricePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.vipView.getText());
        popup.dismiss();
    }
}
