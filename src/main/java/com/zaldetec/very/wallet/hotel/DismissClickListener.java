/*
 * Closes the detail activity's room popup window when clicked, working on the popup the activity
 * currently holds.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final HotelDetailActivity activity;

    DismissClickListener(HotelDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
