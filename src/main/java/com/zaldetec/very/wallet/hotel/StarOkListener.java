/*
 * Turns the star choice into the activity's rating string, then sends message 5 to the handler and
 * closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class StarOkListener implements View.OnClickListener {
    final StarPopup popup;

    StarOkListener(StarPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        // filterIndex 2 becomes "0,1,2" and 6 becomes "0,1,2,3,4,5"; any other value becomes its
        // own digits, so 4 becomes "4".
        if (this.popup.activity.filterIndex == 2) {
            this.popup.activity.rating = "0,1,2";
        } else if (this.popup.activity.filterIndex == 6) {
            this.popup.activity.rating = "0,1,2,3,4,5";
        } else {
            this.popup.activity.rating = new StringBuilder(String.valueOf(this.popup.activity.filterIndex)).toString();
        }
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
