package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.ticket.AirTicketCenterActivity;

/**
 * 机票
 */
final class ServiceAirTicketClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceAirTicketClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens air tickets only while MyApplication.airTicketEnabled is set; otherwise the shared
     * "敬请期待" notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.airTicketEnabled) {
            AirTicketCenterActivity.start(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }

}
