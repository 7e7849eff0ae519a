/*
 * Handles a tap on the third tab: it colours that tab's label yellow and the other two grey, calls
 * updateButtons(3), and opens the FlySelectorPopup over the list screen.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class FilterClickListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    FilterClickListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onetext.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.twotext.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.thrtext.setTextColor(this.activity.getResources().getColor(
                R.color.baseyellow));
        this.activity.updateButtons(3);
        // 17 is Gravity.CENTER, so the popup is centred in the window that holds the three view.
        new FlySelectorPopup(this.activity, this.activity).showAtLocation(
                this.activity.three,
                17,
                0,
                0);
    }
}
