/*
 * Sort option 4 sets orderName "star" with orderType 1, marks icon 4, sends message 5 to the
 * activity's handler and closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class SortStarDescListener implements View.OnClickListener {
    final SortPopup popup;

    SortStarDescListener(SortPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        this.popup.activity.orderName = "star";
        this.popup.activity.orderType = 1;
        this.popup.highlightOption(4);
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
