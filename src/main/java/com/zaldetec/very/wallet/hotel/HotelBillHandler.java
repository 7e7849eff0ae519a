/*
 * Main-thread handler for the bill screen that turns result codes into UI changes: 0 shows an
 * error toast when text is present, 1 reveals the submit button and shows the returned price, 100
 * toasts and opens the order-success screen, and 203 toasts and hides the submit button.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HotelBillHandler extends Handler {
    final HotelBillActivity activity;

    HotelBillHandler(HotelBillActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The loading indicator is cleared before the switch, so every code, including unknown
        // ones, ends it.
        HotelBillActivity.dismissLoading();
        switch (msg.what) {
            case 0:
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());
                    return;
                }
                return;
            case 1:
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.priceView.setText("¥" + msg.obj);
                activity.amountBeforeTax = (String) msg.obj;
                return;
            case 100:
                activity.showToast(msg.obj.toString());
                HotelOrderSucActivity.start(HotelBillActivity.currentActivity);
                return;
            case 203:
                activity.showToast(msg.obj.toString());
                activity.submitButton.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }
}
