/*
 * Sort option 2 sets orderName "price" with orderType 1, marks icon 2, sends message 5 to the
 * activity's handler and closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class SortPriceDescListener implements View.OnClickListener {
    final SortPopup popup;

    SortPriceDescListener(SortPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        this.popup.activity.orderName = "price";
        this.popup.activity.orderType = 1;
        this.popup.highlightOption(2);
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
