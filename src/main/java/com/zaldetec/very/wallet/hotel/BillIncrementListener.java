package com.zaldetec.very.wallet.hotel;

import android.view.View;

/**
 * Click handler for the add-guest control; it acts only while personCount is below twice
 * roomCount.
 */
final class BillIncrementListener implements View.OnClickListener {

    final HotelBillActivity activity;

    BillIncrementListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With roomCount 3, any personCount up to 5 passes; 6 or more shows the limit toast.
        if (activity.personCount < activity.roomCount * 2) {
            activity.addPersonInput();
        } else {
            activity.showToast("超过房间限制");
        }
    }
}
