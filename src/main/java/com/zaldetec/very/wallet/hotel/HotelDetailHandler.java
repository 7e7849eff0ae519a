/*
 * Main-thread handler for the hotel detail screen, fed by HotelDetailResponseListener. Code 0
 * toasts an error. Code 1 takes a parsed HotelDetailInfo and fills the title, address, place,
 * phone and room list. Code 100 opens the bill for the RoomInfo carried in obj.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.RoomInfo;
import com.zaldetec.very.wallet.util.ListViewUtil;

final class HotelDetailHandler extends Handler {
    final HotelDetailActivity activity;

    HotelDetailHandler(HotelDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        HotelDetailActivity.dismissLoading();
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                HotelDetailActivity.dismissLoading();
                return;
            case 1:
                // The parsed object is kept on the activity so later taps can read the same hotel
                // data.
                activity.hotelInfo = (HotelDetailInfo) msg.obj;
                activity.setTitleText(activity.hotelInfo.hotelName);
                activity.addressText.setText(activity.hotelInfo.hotelAddress);
                activity.poiText.setText(activity.hotelInfo.placeInfo);
                activity.telephoneText.setText(activity.hotelInfo.telephone);
                // The dial listener receives this handler rather than the activity.
                activity.dailText.setOnClickListener(new HotelDialClickListener(this));
                // The activity's rooms list is cleared and refilled in place because the room
                // adapter is notified about that same list; a second code-1 message replaces the
                // rooms rather than appending to them.
                activity.rooms.clear();
                activity.rooms.addAll(activity.hotelInfo.roomList);
                activity.roomAdapter.notifyDataSetChanged();
                ListViewUtil.setListViewHeightBasedOnChildren(activity.roomList);
                HotelDetailActivity.dismissLoading();
                return;
            case 100:
                HotelDetailActivity.openBill(activity, (RoomInfo) msg.obj);
                return;
            default:
                return;
        }
    }
}
