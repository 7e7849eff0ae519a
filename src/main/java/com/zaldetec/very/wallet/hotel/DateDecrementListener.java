/*
 * Click handler that calls shiftDate with the current check-out year, month and day, passing false
 * for the flag that DateIncrementListener sets to true.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class DateDecrementListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    DateDecrementListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shiftDate(false, activity.endYear, activity.endMonth, activity.endDay);
    }
}
