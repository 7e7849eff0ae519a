/*
 * Click handler that builds a new TimeSelectorPopup for arrivalTimeView on every click, then calls
 * showAtLocation to centre it on the clicked view.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.Gravity;
import android.view.View;

final class OpenTimeSelectorListener implements View.OnClickListener {

    final HotelBillActivity activity;

    OpenTimeSelectorListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new TimeSelectorPopup(activity, HotelBillActivity.currentActivity, activity.arrivalTimeView).showAtLocation(v, Gravity.CENTER, 0, 0);
    }
}
