/*
 * Confirms the star and price filter. It maps maxStarIndex 2 to 6 onto a label and writes a
 * prefix, starOptions[starPosition], "-", starOptions[defaultStarIndex], "/" and the label into
 * the activity's starText, then closes the popup. A maxStarIndex outside 2 to 6 leaves the label
 * empty.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class StarFilterConfirmListener implements View.OnClickListener {

    final StarSelectPopup popup;

    StarFilterConfirmListener(StarSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        String s = "";
        switch (popup.owner.maxStarIndex) {
            case 2:
                s = "快捷连锁";
                break;
            case 3:
                s = "三星级";
                break;
            case 4:
                s = "四星级";
                break;
            case 5:
                s = "五星级";
                break;
            case 6:
                s = "不限";
                break;
        }
        popup.owner.starText.setText((new StringBuilder("\245"))
                .append(popup.owner.starOptions[popup.owner.starPosition])
                .append("-").append(popup.owner.starOptions[popup.owner.defaultStarIndex])
                .append("/").append(s).toString());
        popup.dismiss();
    }
}
