/*
 * Receives what HotelResponseHandler posts. Every message first hides the loading indicator, and
 * only what 0 does more, by showing message.obj as a toast; a what-1 message just ends loading.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Handler;
import android.os.Message;

final class HotelCenterHandler extends Handler {

    final HotelCenterActivity activity;

    HotelCenterHandler(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        HotelCenterActivity.dismissLoading();
        switch (message.what) {
            case 0:
                // Each what-0 message HotelResponseHandler builds carries a non-null string,
                // because optString never returns null.
                activity.showToast(message.obj.toString());
                break;
        }
    }
}
