package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.hotel.HotelCenterActivity;

/**
 * 酒店
 */
final class ServiceHotelClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceHotelClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the hotel centre only while MyApplication.hotelEnabled is set; otherwise the shared
     * "敬请期待" notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.hotelEnabled) {
            HotelCenterActivity.startActivity(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }

}
