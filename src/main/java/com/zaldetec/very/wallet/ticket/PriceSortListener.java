/*
 * Handles a tap on the price tab: it colours that tab's label yellow and the other two grey, calls
 * updateButtons(1), then re-sorts flightList by price, scrolls to the top and flips priceA, so
 * taps alternate sortByPrice and sortByPriceDescending.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class PriceSortListener implements View.OnClickListener {
    final AirTicketListActivity activity;

    PriceSortListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onetext.setTextColor(this.activity.getResources().getColor(
                R.color.baseyellow));
        this.activity.twotext.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.thrtext.setTextColor(this.activity.getResources().getColor(
                R.color.basegray));
        this.activity.updateButtons(1);
        // When priceA is true the list is sorted by price and the label then reads
        // high-to-low; the other branch sorts by price from high to low.
        if (this.activity.priceA) {
            this.activity.sortByPrice(this.activity.flightList);
            this.activity.adapter.notifyDataSetChanged();
            // setSelection(0) moves the list back to its first row after the adapter refresh.
            this.activity.listView.setSelection(0);
            this.activity.priceA = false;
            // The label text and priceA change together; on the next tap the other branch runs and
            // swaps the label back.
            this.activity.onetext.setText("价格高→低");
            return;
        }
        this.activity.sortByPriceDescending(this.activity.flightList);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.listView.setSelection(0);
        this.activity.onetext.setText("价格低→高");
        this.activity.priceA = true;
    }
}
