package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

/**
 * Increases the room count with no upper limit and recomputes the displayed total.
 */
final class RoomCountPlusListener implements View.OnClickListener {
    final HotelBillActivity activity;

    RoomCountPlusListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.roomCount++;
        this.activity.roomNumView.setText(new StringBuilder(String.valueOf(this.activity.roomCount)).toString());
        this.activity.checkRoomAvailability();
        // The total is hotelStayNights times the room price times the count, shown as a float. roomPrice must
        // parse as a float or this throws.
        this.activity.priceView.setText("¥" + (MyApplication.hotelStayNights * Float.parseFloat(this.activity.roomPrice)) * ((float) this.activity.roomCount));
    }
}
