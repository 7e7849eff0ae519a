/*
 * Handles messages on the find-pay-password activity's handler, hiding the loading indicator for
 * every message before the switch. what 0 toasts the error text, and what 1 shows a fixed
 * mail-sent notice. what 2 closes the screen and toasts the server text.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

final class FindPayPwdHandler extends Handler {
    final SDKFindPayPasswordActivity activity;

    FindPayPwdHandler(SDKFindPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        SDKFindPayPasswordActivity.dismissLoading();
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                activity.showToast("验证码已发至您的邮箱，请查收确认");
                return;
            case 2:
                activity.finish();
                activity.showToast(msg.obj.toString());
                return;
            default:
                return;
        }
    }
}
