/*
 * Booking button handler in the room popup. It opens the bill screen for the room captured when
 * the listener was created, then dismisses the activity's popup window.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.entity.RoomInfo;

final class RoomSelectClickListener implements View.OnClickListener {
    final HotelDetailActivity activity;
    private final RoomInfo room;

    RoomSelectClickListener(HotelDetailActivity activity2, RoomInfo roomInfo) {
        activity = activity2;
        room = roomInfo;
    }

    @Override
    public final void onClick(View v) {
        HotelDetailActivity.openBill(activity, this.room);
        activity.popupWindow.dismiss();
    }
}
