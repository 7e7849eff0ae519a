/*
 * Handles pay limit results. It hides the loading indicator first for every message; then what 0
 * shows the message text, and what 1 closes the screen and shows the text.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

final class SetDailyAmountHandler extends Handler {
    final SetDailyAmountActivity activity;

    SetDailyAmountHandler(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        SetDailyAmountActivity.dismissLoading();
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                activity.finish();
                activity.showToast(msg.obj.toString());
                return;
            // Any other code only hides the loading indicator.
            default:
                return;
        }
    }
}
