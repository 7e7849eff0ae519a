/*
 * Click listener whose onClick does nothing; attaching it makes a view clickable with no action on
 * tap.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    NoOpClickListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
