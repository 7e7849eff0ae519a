/*
 * Opens the room popup over the hotel background view for the tapped row. It looks the room up by
 * position in the activity's rooms list, which is the same list HotelDetailHandler refills.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.RoomInfo;

final class HotelRoomItemClickListener implements AdapterView.OnItemClickListener {
    final HotelDetailActivity activity;

    HotelRoomItemClickListener(HotelDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showRoomPopup(activity.hotelBgView, (RoomInfo) activity.rooms.get(position));
    }
}
