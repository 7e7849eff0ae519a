package com.zaldetec.very.wallet.hotel;

import android.view.View;

/**
 * Click handler for the room "plus" control; it acts only while roomLimit is below twice
 * roomCount.
 */
final class BillIncrementListener implements View.OnClickListener {

    final HotelBillActivity activity;

    BillIncrementListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With roomCount 3, any roomLimit up to 5 passes; 6 or more shows the limit toast.
        if (activity.roomLimit < activity.roomCount * 2) {
            HotelBillActivity.access$4200(activity);
        } else {
            activity.showToast("超过房间限制");
        }
    }
}
