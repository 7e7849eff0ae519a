/*
 * Star option handler for the star popup. It sets the owner's maxStarIndex to 3, puts the given
 * highlight drawable on nightsText and clears the backgrounds of the other four option views, so
 * among the five views only this one shows as selected.
 */
package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

final class SelectOptionThreeListener implements View.OnClickListener {
    final StarSelectPopup popup;
    private final Drawable highlight;

    SelectOptionThreeListener(StarSelectPopup popup2, Drawable drawable) {
        popup = popup2;
        highlight = drawable;
    }

    @Override
    public final void onClick(View view) {
        popup.owner.maxStarIndex = 3;
        popup.owner.dateInfoText.setBackgroundDrawable(null);
        popup.owner.nightsText.setBackgroundDrawable(highlight);
        popup.owner.cityNameText.setBackgroundDrawable(null);
        popup.owner.priceHintText.setBackgroundDrawable(null);
        popup.owner.hintText.setBackgroundDrawable(null);
    }
}
