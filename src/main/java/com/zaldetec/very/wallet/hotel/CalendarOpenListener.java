/*
 * Click handler that shows the loading indicator through the static showLoading, then opens
 * CalendarActivity for a result under request code 301. The reply comes back to
 * HotelCenterActivity's onActivityResult with that code.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CalendarActivity;

final class CalendarOpenListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    CalendarOpenListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HotelCenterActivity.showLoading();
        Intent intent = new Intent(activity, CalendarActivity.class);
        activity.startActivityForResult(intent, 301);
    }
}
