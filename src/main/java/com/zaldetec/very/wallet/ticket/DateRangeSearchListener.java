/*
 * Moves the search to the date in prevDateCalendar and searches again, unless the current
 * flyDateCalendar date formats to todayString, in which case it only shows a toast.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class DateRangeSearchListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    DateRangeSearchListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
        // The check compares formatted text, so todayString must be in fdate's format for it to
        // ever match.
        if (this.activity.todayString.equals(this.activity.fdate.format(this.activity.flyDateCalendar.getTime()))) {
            this.activity.showToast("超过时间范围");
            return;
        }
        this.activity.flyDate = this.activity.fdate.format(this.activity.prevDateCalendar.getTime());
        this.activity.setDates(this.activity.flyDate);
        this.activity.searchFlights();
    }
}
