/*
 * On a click, dials through the handler's activity.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the hotel's telephone number.
 */
final class HotelDialClickListener implements View.OnClickListener {
    final HotelDetailHandler handler;

    HotelDialClickListener(HotelDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + handler.activity.hotelInfo.telephone));
        handler.activity.startActivity(intent);
    }
}
