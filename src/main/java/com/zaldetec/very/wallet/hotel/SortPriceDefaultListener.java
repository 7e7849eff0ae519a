package com.zaldetec.very.wallet.hotel;

import android.view.View;

/**
 * 默认排序: no sort field, so the server's own order; marker at index 0.
 */
final class SortPriceDefaultListener implements View.OnClickListener {
    final SortPopup popup;

    SortPriceDefaultListener(SortPopup popup) {
        this.popup = popup;
    }

    /**
     * Sets the sort fields before sending message 5, so the reload sees the new order.
     */
    public final void onClick(View view) {
        this.popup.activity.orderName = "";
        this.popup.activity.orderType = 0;
        this.popup.highlightOption(0);
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
