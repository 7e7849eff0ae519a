/*
 * Handles set-pay-password messages: what 0 and what 1 only toast the text. what 2 toasts, saves
 * have_pay_password as "1" in preferences, opens the pay-password screen and closes this one.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class SetPayPwdHandler extends Handler {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdHandler(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                activity.showToast(msg.obj.toString());
                return;
            case 2:
                activity.showToast(msg.obj.toString());
                // Preferences are written through the static currentActivity context, not through
                // the activity held by this handler.
                PennyPrefs.putString(SDKNewSetPayPasswordActivity.currentActivity, "have_pay_password", "1");
                SDKPayPasswordActivity.start(SDKNewSetPayPasswordActivity.currentActivity);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
