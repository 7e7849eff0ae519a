/*
 * Opens the PaperTypePopup for the add-passenger screen, centred in the window that holds
 * typeText.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.Gravity;
import android.view.View;

final class PassengerPopupListener implements View.OnClickListener {
    final AirAddPassengerActivity activity;

    PassengerPopupListener(AirAddPassengerActivity airAddPassengerActivity) {
        this.activity = airAddPassengerActivity;
    }

    @Override
    public final void onClick(View view) {
        new PaperTypePopup(this.activity, this.activity).showAtLocation(this.activity.typeText, Gravity.CENTER, 0, 0);
    }
}
