package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

/**
 * Decreases the room count, never below one, and recomputes the displayed total.
 */
final class RoomCountMinusListener implements View.OnClickListener {
    final HotelBillActivity activity;

    RoomCountMinusListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // At one room the count stays unchanged and a toast is shown instead.
        if (this.activity.roomCount > 1) {
            this.activity.roomCount--;
            this.activity.roomNumView.setText(new StringBuilder(String.valueOf(this.activity.roomCount)).toString());
            this.activity.checkRoomAvailability();
            // The total is hotelStayNights times the room price times the count. roomPrice must parse as a
            // float or this throws, and the float result can show many decimals.
            this.activity.priceView.setText("¥" + (MyApplication.hotelStayNights * Float.parseFloat(this.activity.roomPrice)) * ((float) this.activity.roomCount));
            return;
        }
        this.activity.showToast("最少订一间房");
    }
}
