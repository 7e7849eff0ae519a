/*
 * Opens the flight detail screen for the tapped row, passing the search's start and end cities as
 * departCity and arriveCity extras.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.FlightInfo;

final class FlightItemClickListener implements AdapterView.OnItemClickListener {
    final AirTicketListActivity activity;

    FlightItemClickListener(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        // The row position is used directly as an index into flightList, so the adapter's rows
        // must stay in flightList order; each sort is followed by notifyDataSetChanged for that
        // reason.
        FlightInfo flightInfo = (FlightInfo) this.activity.flightList.get(i);
        // The chosen flight is handed to the detail screen through the static MyApplication.flightInfo, not
        // the intent.
        MyApplication.flightInfo = flightInfo;
        String arrivalBuilding = flightInfo.a_port_building;
        String arriveTime = MyApplication.flightInfo.arrive_time;
        String diffDistance = MyApplication.flightInfo.diff_distance;
        Intent intent = new Intent();
        intent.putExtra("departCity", this.activity.startCity);
        intent.putExtra("arriveCity", this.activity.endCity);
        // The static currentActivity is the context used to build the intent, while startActivity
        // runs on the listener's own activity.
        intent.setClass(AirTicketListActivity.currentActivity, AirTicketDetailActivity.class);
        this.activity.startActivity(intent);
    }
}
