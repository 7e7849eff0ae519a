/*
 * Moves the search to the date in nextDateCalendar: it formats that date with fdate into flyDate,
 * shows it through setDates, then runs the search again.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class DateConfirmListener
  implements View.OnClickListener
{
  final AirTicketListActivity activity;

  DateConfirmListener(AirTicketListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.flyDate = this.activity.fdate.format(this.activity.nextDateCalendar.getTime());
    this.activity.setDates(this.activity.flyDate);
    // This call is what starts the new search here.
    this.activity.searchFlights();
  }
}
