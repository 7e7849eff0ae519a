/*
 * Handles a tap in the hour list, where the row position is the hour. Position 9 sets
 * arrivalTimeView to "9:00 之前" and holdHour to 9, then the popup closes.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

final class TimeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TimeSelectorPopup popup;

    TimeItemClickListener(TimeSelectorPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        popup.owner.arrivalTimeView.setText((new StringBuilder(String.valueOf(position))).append(":00 之前").toString());
        popup.owner.holdHour = position;
        popup.dismiss();
    }
}
