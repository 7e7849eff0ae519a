/*
 * Opens CalendarActivity for a result with request code 300 from the flight list screen, showing
 * the list screen's loading indicator before it starts.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CalendarActivity;

final class DateCalendarListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    DateCalendarListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
        // Loading is shown first, as the other calendar openers do.
        AirTicketListActivity.showLoading();
        Intent intent = new Intent(this.activity, CalendarActivity.class);
        // The result comes back to the list activity's onActivityResult keyed by 300, so this code
        // and the one checked there must change together.
        this.activity.startActivityForResult(intent, 300);
    }
}
