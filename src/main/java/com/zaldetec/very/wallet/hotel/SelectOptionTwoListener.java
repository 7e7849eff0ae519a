package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets the owner's selected option to 2 and highlights only the first view, so the selection value
 * is one higher than the view index.
 */
final class SelectOptionTwoListener implements View.OnClickListener {
    final StarSelectPopup popup;
    private final Drawable highlight;

    SelectOptionTwoListener(StarSelectPopup popup2, Drawable drawable) {
        popup = popup2;
        highlight = drawable;
    }

    @Override
    public final void onClick(View view) {
        popup.owner.selectedOption = 2;
        popup.owner.optionOne.setBackgroundDrawable(highlight);
        popup.owner.optionTwo.setBackgroundDrawable(null);
        popup.owner.optionThree.setBackgroundDrawable(null);
        popup.owner.optionFour.setBackgroundDrawable(null);
        popup.owner.optionFive.setBackgroundDrawable(null);
    }
}
