/*
 * Sort option 1 sets orderName "price" with orderType 0, marks icon 1, sends message 5 to the
 * activity's handler and closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class SortPriceSecondListener implements View.OnClickListener {
    final SortPopup popup;

    SortPriceSecondListener(SortPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        this.popup.activity.orderName = "price";
        this.popup.activity.orderType = 0;
        this.popup.highlightOption(1);
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
