/*
 * Copies the seek bar's two range ends into the owning activity: i becomes starPosition and j
 * becomes defaultStarIndex. SearchClickListener and StarFilterConfirmListener later use both as
 * indexes into starOptions.
 */
package com.zaldetec.very.wallet.hotel;

import com.zaldetec.very.wallet.view.OnRangeChangedListener;

final class PriceRangeChangeListener implements OnRangeChangedListener {

    final StarSelectPopup popup;

    PriceRangeChangeListener(StarSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onRangeChanged(int i, int j) {
        popup.owner.starPosition = i;
        popup.owner.defaultStarIndex = j;
    }
}
