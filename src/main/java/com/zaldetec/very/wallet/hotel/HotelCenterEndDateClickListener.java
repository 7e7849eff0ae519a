/*
 * On a click, launches CalendarActivity for a result.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CalendarActivity;

/**
 * Shows the loading indicator and then opens the calendar screen for the check-out date.
 */
final class HotelCenterEndDateClickListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    HotelCenterEndDateClickListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The loading indicator is shown before the launch. The calendar returns result code 8888
        // with pickedDate, year, month and day.
        HotelCenterActivity.showLoading();
        Intent intent = new Intent(activity, CalendarActivity.class);
        // Request code 300 is the check-out date in onActivityResult.
        activity.startActivityForResult(intent, 300);
    }
}
