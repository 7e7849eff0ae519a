/*
 * Click handler that opens the hotel center from the static NewMainActivity.currentActivity rather
 * than from the activity field it holds.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.hotel.HotelCenterActivity;

final class HotelClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    HotelClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        HotelCenterActivity.startActivity(NewMainActivity.currentActivity);
    }
}
