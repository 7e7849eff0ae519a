/*
 * Selects the three-star option in the star popup. It sets filterIndex to 3, which StarOkListener
 * later sends as rating "3", and shows the pressed background only on the three-star view,
 * clearing the other four.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class ThreeStarClickListener implements View.OnClickListener {
    final StarPopup popup;
    private final Drawable selectedBackground;

    ThreeStarClickListener(StarPopup popup, Drawable selectedBackground) {
        this.popup = popup;
        this.selectedBackground = selectedBackground;
    }

    public final void onClick(View view) {
        this.popup.activity.filterIndex = 3;
        this.popup.twoStarView.setBackgroundDrawable(null);
        this.popup.threeStarView.setBackgroundDrawable(this.selectedBackground);
        this.popup.fourStarView.setBackgroundDrawable(null);
        this.popup.fiveStarView.setBackgroundDrawable(null);
        this.popup.noStarView.setBackgroundDrawable(null);
    }
}
