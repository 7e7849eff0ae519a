/*
 * Applies SetPayPasswordCallback results on the set-pay-password screen. Codes 0 and 1 only show
 * msg as a toast, while 2 records have_pay_password as "1", opens the main screen on page 3 and
 * closes this one.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class SetPayPasswordHandler extends Handler {
    final NewSetPayPasswordActivity activity;

    SetPayPasswordHandler(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        super();
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 2:
                activity.showToast(msg.obj.toString());
                // Written before leaving, so a later read of have_pay_password, such as the one in
                // SetPayUserInfoHandler, no longer routes the user back here.
                PennyPrefs.putString(NewSetPayPasswordActivity.currentActivity, "have_pay_password", "1");
                MainActivity.startWithPage(NewSetPayPasswordActivity.currentActivity, 3);
                activity.finish();
                break;
            case 1:
                activity.showToast(msg.obj.toString());
                break;
        }
    }
}
