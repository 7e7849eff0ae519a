/*
 * Click handler for the air ticket entry on the main screen; each click starts the air ticket
 * centre from the static NewMainActivity.currentActivity reference.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.ticket.AirTicketCenterActivity;

/**
 * 机票中心入口的点击监听器
 */
final class AirTicketClickListener implements View.OnClickListener {

    final NewMainActivity activity;

    AirTicketClickListener(final NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        AirTicketCenterActivity.start(NewMainActivity.currentActivity);
    }
}
