/*
 * Click handler that shows the activity's StarSelectPopup with bottom gravity, anchored to
 * keywordLayout. The popup takes this listener's activity as both owner and context and is kept in
 * activity.validator.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

final class StarPopupOpenListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    StarPopupOpenListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is created on first use and reused afterwards
        if (activity.validator == null) {
            HotelCenterActivity activity = this.activity;
            HotelCenterActivity hotelCenterActivity = this.activity;
            HotelCenterActivity hotelCenterActivity1 = this.activity;
            LinearLayout layout = this.activity.starLayout;
            activity.validator = new StarSelectPopup(hotelCenterActivity, hotelCenterActivity1);
        }
        // The popup is MATCH_PARENT in both directions, so Gravity.BOTTOM with zero offsets still
        // fills the window.
        activity.validator.showAtLocation(activity.keywordLayout, Gravity.BOTTOM, 0, 0);
    }
}
