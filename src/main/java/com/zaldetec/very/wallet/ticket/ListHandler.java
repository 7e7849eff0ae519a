/*
 * Applies the results sent by FlightResponseHandler to the flight list screen: what=0 empties the
 * list and shows the text in obj, and what=1 replaces the list with the flights in obj and updates
 * the title.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class ListHandler extends Handler {
    final AirTicketListActivity activity;

    ListHandler(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 0:
            this.activity.flightList.clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.showToast(message.obj.toString());
            break;
        case 1:
            if (this.activity.mProgressDialog3 != null) {
                this.activity.mProgressDialog3.dismiss();
            }
            // Each reply replaces the whole list rather than appending to it, and the list is
            // sorted with sortByTakeoff before the adapter is told.
            this.activity.flightList.clear();
            List<?> list = (List<?>) message.obj;
            this.activity.flightList.addAll(list);
            this.activity.sortByTakeoff(this.activity.flightList);
            this.activity.adapter.notifyDataSetChanged();
            // The title becomes start-end(count), e.g. "A-B(12)" for twelve flights.
            this.activity.setTitleText(new StringBuilder(String.valueOf(this.activity.startCity)).append(
                    "-").append(this.activity.endCity).append("(").append(this.activity.flightList.size()).append(")").toString());
            AirTicketListActivity.dismissLoading();
            // The filter tab is made clickable here, once results have arrived.
            this.activity.three.setClickable(true);
            return;
        }
    }
}
