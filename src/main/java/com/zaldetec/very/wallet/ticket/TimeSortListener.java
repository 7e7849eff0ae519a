package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Time tab: highlights its label and toggles between two sorts on each tap.
 */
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
    this.activity.tabOneText.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.tabTwoText.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
    this.activity.tabThreeText.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.updateSortIcons(2);
    // The flag flips after each tap, so taps alternate sortByDuration and sortByArrival.
    if (this.activity.timeAscending)
    {
      this.activity.sortByDuration(this.activity.flightList);
      this.activity.timeAscending = false;
      this.activity.adapter.notifyDataSetChanged();
      this.activity.listView.setSelection(0);
      return;
    }
    this.activity.sortByArrival(this.activity.flightList);
    this.activity.timeAscending = true;
    this.activity.adapter.notifyDataSetChanged();
    this.activity.listView.setSelection(0);
  }
}
