/*
 * Click handler that opens CityListActivity for a result under request code 200. The Intent is
 * built from the static HotelCenterActivity.currentActivity but started from the listener's own
 * activity, so both must refer to a live activity.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;

final class CityPickClickListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    CityPickClickListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HotelCenterActivity.currentActivity, CityListActivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
