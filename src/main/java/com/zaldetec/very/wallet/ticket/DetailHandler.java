/*
 * Handles two message codes on the detail screen: what=100 opens the fare popup for the fare whose
 * index is in obj, and what=101 opens the bill screen with the activity's depart and arrive
 * cities. Other codes are ignored.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.FlightPrice;

final class DetailHandler extends Handler {
    final AirTicketDetailActivity activity;

    DetailHandler(AirTicketDetailActivity airTicketDetailActivity) {
        this.activity = airTicketDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 100:
            // obj must be an Integer index into flightInfo.priceList, or the cast or lookup
            // throws; 17 is Gravity.CENTER.
            new PriceDiscountPopup(this.activity, this.activity, this.activity.departTimeText,
                    (FlightPrice) this.activity.flightInfo.priceList.get(((Integer) message.obj).intValue())).showAtLocation(
                    this.activity.departTimeText,
                    17,
                    0,
                    0);
            break;
        case 101:
            Intent intent = new Intent();
            intent.putExtra("departCity", this.activity.departCity);
            intent.putExtra("arriveCity", this.activity.arriveCity);
            // Unlike the popup's book button, this path leaves MyApplication.flightPrice as it
            // was.
            intent.setClass(AirTicketDetailActivity.currentActivity, AirBillDetailActivity.class);
            this.activity.startActivity(intent);
            return;
        }
    }
}
