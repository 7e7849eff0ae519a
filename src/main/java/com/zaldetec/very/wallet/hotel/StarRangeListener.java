/*
 * Copies the range bar's low and high indices onto the activity's lowPriceIndex and highPriceIndex
 * as they change, so that StarPopup can restore them the next time it opens.
 */
package com.zaldetec.very.wallet.hotel;

import com.zaldetec.very.wallet.view.OnRangeChangedListener;

final class StarRangeListener implements OnRangeChangedListener {
    final StarPopup popup;

    StarRangeListener(StarPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onRangeChanged(int i, int j) {
        this.popup.activity.lowPriceIndex = i;
        this.popup.activity.highPriceIndex = j;
    }
}
