/*
 * Confirms the area choice. The list taps have already written it onto the activity, so this only
 * sends message 5 to the activity's handler and closes the popup.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

final class AreaOkListener implements View.OnClickListener {
    final AreaPopup popup;

    AreaOkListener(AreaPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        this.popup.activity.handler.sendEmptyMessage(5);
        this.popup.dismiss();
    }
}
