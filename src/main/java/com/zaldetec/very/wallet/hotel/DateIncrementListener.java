/*
 * Click handler that calls shiftDate with true and the current check-out year, month and day. It
 * then sets the decrement control's image to date_reduce_t, after the shift has run.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class DateIncrementListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    DateIncrementListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shiftDate(true, activity.endYear, activity.endMonth, activity.endDay);
        activity.dateReduceView.setImageResource(R.drawable.date_reduce_t);
    }
}
