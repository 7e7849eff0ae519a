package com.zaldetec.very.wallet.hotel;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets the selected option to 3 and highlights only the second view; the other four views lose
 * their background.
 */
final class SelectOptionThreeListener implements View.OnClickListener {
    final StarSelectPopup popup;
    private final Drawable highlight;

    SelectOptionThreeListener(StarSelectPopup popup2, Drawable drawable) {
        popup = popup2;
        highlight = drawable;
    }

    @Override
    public final void onClick(View view) {
        popup.owner.selectedOption = 3;
        popup.owner.optionOne.setBackgroundDrawable(null);
        popup.owner.optionTwo.setBackgroundDrawable(highlight);
        popup.owner.optionThree.setBackgroundDrawable(null);
        popup.owner.optionFour.setBackgroundDrawable(null);
        popup.owner.optionFive.setBackgroundDrawable(null);
    }
}
