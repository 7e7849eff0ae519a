/*
 * Shows error text as a toast and, on what 1, fills the balance view from the user_surplus
 * preference, which yields an empty string when nothing is stored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

// Handler for UserBalanceActivity
final class UserBalanceHandler extends Handler {
    final UserBalanceActivity activity;

    UserBalanceHandler(UserBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                activity.balanceText.setText(PennyPrefs.getString(UserBalanceActivity.currentActivity, "user_surplus", ""));
                break;
            default:
                break;
        }
    }
}
