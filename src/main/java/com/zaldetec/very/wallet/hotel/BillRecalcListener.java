/*
 * Click handler that calls the bill activity's addPersonInput on every click, without the
 * room-based guest limit that BillIncrementListener checks.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class BillRecalcListener implements View.OnClickListener {

    final HotelBillActivity activity;

    BillRecalcListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addPersonInput();
    }
}
