package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

/**
 * Opens the bill screen with the owner activity's cities; the chosen fare goes to
 * MyApplication.flightPrice, as the row's book button does.
 */
final class BillNavigateListener implements View.OnClickListener {
    final PriceDiscountPopup popup;

    BillNavigateListener(PriceDiscountPopup priceDiscountPopup) {
        this.popup = priceDiscountPopup;
    }

    @Override
    public final void onClick(View view) {
        MyApplication.flightPrice = this.popup.flightPrice;
        Intent intent = new Intent();
        intent.putExtra("departCity", this.popup.owner.departCity);
        intent.putExtra("arriveCity", this.popup.owner.arriveCity);
        // The intent's context is the static currentActivity, not the popup owner, so both must be
        // live.
        intent.setClass(AirTicketDetailActivity.currentActivity, AirBillDetailActivity.class);
        this.popup.owner.startActivity(intent);
    }
}
