/*
 * Selects the no-star option in the star popup. It sets filterIndex to 6, which StarOkListener
 * expands to rating "0,1,2,3,4,5", and shows the right-edge pressed background only on this view,
 * clearing the other four.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class NoStarClickListener implements View.OnClickListener {
    final StarPopup popup;
    private final Drawable selectedBackground;

    NoStarClickListener(StarPopup popup, Drawable selectedBackground) {
        this.popup = popup;
        this.selectedBackground = selectedBackground;
    }

    public final void onClick(View view) {
        this.popup.activity.filterIndex = 6;
        this.popup.twoStarView.setBackgroundDrawable(null);
        this.popup.threeStarView.setBackgroundDrawable(null);
        this.popup.fourStarView.setBackgroundDrawable(null);
        this.popup.fiveStarView.setBackgroundDrawable(null);
        this.popup.noStarView.setBackgroundDrawable(this.selectedBackground);
    }
}
