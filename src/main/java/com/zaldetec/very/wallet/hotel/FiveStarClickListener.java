/*
 * Selects the five-star option in the star popup. It sets filterIndex to 5, which StarOkListener
 * later sends as rating "5", and shows the pressed background only on the five-star view, clearing
 * the other four.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class FiveStarClickListener implements View.OnClickListener {
    final StarPopup popup;
    private final Drawable selectedBackground;

    FiveStarClickListener(StarPopup popup, Drawable selectedBackground) {
        this.popup = popup;
        this.selectedBackground = selectedBackground;
    }

    public final void onClick(View view) {
        this.popup.activity.filterIndex = 5;
        this.popup.twoStarView.setBackgroundDrawable(null);
        this.popup.threeStarView.setBackgroundDrawable(null);
        this.popup.fourStarView.setBackgroundDrawable(null);
        this.popup.fiveStarView.setBackgroundDrawable(this.selectedBackground);
        this.popup.noStarView.setBackgroundDrawable(null);
    }
}
