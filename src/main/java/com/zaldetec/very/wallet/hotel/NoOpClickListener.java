/*
 * Click listener whose onClick does nothing. Attaching it still makes a view clickable and
 * consumes its clicks.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    NoOpClickListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
