/*
 * Handles results posted by BankCardCheckCallback. Each message first hides the loading indicator,
 * then shows message.obj as a toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

final class BankCardCheckHandler extends Handler {
    final AddBankCardCheckActivity activity;

    BankCardCheckHandler(AddBankCardCheckActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message message) {
        this.activity.showToast(new StringBuilder(String.valueOf(message.what)).toString());
        AddBankCardCheckActivity.dismissLoading();
        switch (message.what) {
            case 0:
                this.activity.showToast(message.obj.toString());
                break;
            case 1:
                // Code 1 is the callback's res "200" case, and it is the only case that enables
                // confirmButton.
                this.activity.confirmButton.setEnabled(true);
                this.activity.showToast(message.obj.toString());
                break;
            case 2:
                this.activity.showToast(message.obj.toString());
                this.activity.finish();
            default:
                break;
        }
    }
}
