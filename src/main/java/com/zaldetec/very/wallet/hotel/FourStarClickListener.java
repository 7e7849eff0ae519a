/*
 * Selects the four-star option in the star popup. It sets filterIndex to 4, which StarOkListener
 * later sends as rating "4", and shows the pressed background only on the four-star view, clearing
 * the other four.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class FourStarClickListener implements View.OnClickListener {
    final StarPopup popup;
    private final Drawable selectedBackground;

    FourStarClickListener(StarPopup popup, Drawable selectedBackground) {
        this.popup = popup;
        this.selectedBackground = selectedBackground;
    }

    public final void onClick(View view) {
        this.popup.activity.filterIndex = 4;
        this.popup.twoStarView.setBackgroundDrawable(null);
        this.popup.threeStarView.setBackgroundDrawable(null);
        this.popup.fourStarView.setBackgroundDrawable(this.selectedBackground);
        this.popup.fiveStarView.setBackgroundDrawable(null);
        this.popup.noStarView.setBackgroundDrawable(null);
    }
}
