package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Price tab: highlights its label and toggles the order on each tap.
 */
final class PriceSortListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    PriceSortListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.tabOneText.setTextColor(this.activity.getResources().getColor(
                R.color.baseyellow));
        this.activity.tabTwoText.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.tabThreeText.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.updateSortIcons(1);
        // When priceAscending is true the list is sorted by price and the label then reads
        // high-to-low; the other branch sorts by takeoff instead of price.
        if (this.activity.priceAscending) {
            this.activity.sortByPrice(this.activity.flightList);
            this.activity.adapter.notifyDataSetChanged();
            // Scroll to the top so the user sees the head of the new order.
            this.activity.listView.setSelection(0);
            this.activity.priceAscending = false;
            this.activity.tabOneText.setText("价格高→低");
            return;
        }
        this.activity.sortByTakeoff(this.activity.flightList);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.setSelection(0);
        this.activity.tabOneText.setText("价格低→高");
        this.activity.priceAscending = true;
    }
}
