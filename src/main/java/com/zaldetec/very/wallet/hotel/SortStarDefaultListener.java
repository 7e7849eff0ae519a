/*
 * Sort option 3 sets orderName "star" with orderType 0, marks icon 3, sends message 5 to the
 * activity's handler and closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class SortStarDefaultListener implements View.OnClickListener {
    final SortPopup popup;

    SortStarDefaultListener(SortPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        this.popup.activity.orderName = "star";
        this.popup.activity.orderType = 0;
        this.popup.highlightOption(3);
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
