/*
 * Handles a tap on the time tab: it colours that tab's label yellow and the other two grey, calls
 * updateButtons(2), re-sorts flightList by takeoff time, refreshes the adapter and scrolls to the
 * first row.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class TimeSortListener
  implements View.OnClickListener
{
  final AirTicketListActivity activity;

  TimeSortListener(AirTicketListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // These three colour calls leave the time tab as the only yellow label; the price and filter
    // listeners do the same for their own tabs.
    this.activity.onetext.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.twotext.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
    this.activity.thrtext.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.updateButtons(2);
    // The flag flips after each tap, so taps alternate sortByTakeoffDescending and sortByTakeoff.
    if (this.activity.timeA)
    {
      this.activity.sortByTakeoffDescending(this.activity.flightList);
      this.activity.timeA = false;
      this.activity.adapter.notifyDataSetChanged();
      this.activity.listView.setSelection(0);
      return;
    }
    this.activity.sortByTakeoff(this.activity.flightList);
    this.activity.timeA = true;
    this.activity.adapter.notifyDataSetChanged();
    this.activity.listView.setSelection(0);
  }
}
