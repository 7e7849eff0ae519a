/*
 * Sends message 5 to the activity's handler and closes the sort popup, leaving orderName and
 * orderType as they are.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class SortOkListener implements View.OnClickListener {

    final SortPopup popup;

    SortOkListener(SortPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        popup.activity.handler.sendEmptyMessage(5);
        popup.dismiss();
    }
}
