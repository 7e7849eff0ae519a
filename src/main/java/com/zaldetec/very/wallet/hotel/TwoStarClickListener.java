/*
 * Selects the two-star option in the star popup. It sets filterIndex to 2, which StarOkListener
 * expands to rating "0,1,2", and shows the left-edge pressed background only on this view,
 * clearing the other four.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class TwoStarClickListener implements View.OnClickListener {
    final StarPopup popup;
    private final Drawable selectedBackground;

    TwoStarClickListener(StarPopup popup, Drawable selectedBackground) {
        this.popup = popup;
        this.selectedBackground = selectedBackground;
    }

    public final void onClick(View view) {
        this.popup.activity.filterIndex = 2;
        this.popup.twoStarView.setBackgroundDrawable(this.selectedBackground);
        this.popup.threeStarView.setBackgroundDrawable(null);
        this.popup.fourStarView.setBackgroundDrawable(null);
        this.popup.fiveStarView.setBackgroundDrawable(null);
        this.popup.noStarView.setBackgroundDrawable(null);
    }
}
