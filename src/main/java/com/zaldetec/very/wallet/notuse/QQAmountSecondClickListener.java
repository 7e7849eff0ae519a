package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Copies the second count option into the amount field and closes the popup.
 */
final class QQAmountSecondClickListener implements View.OnClickListener {

    final QQAmountPopup popup;

    QQAmountSecondClickListener(QQAmountPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.numValueView.setText(popup.vipView.getText());
        popup.dismiss();
    }
}
