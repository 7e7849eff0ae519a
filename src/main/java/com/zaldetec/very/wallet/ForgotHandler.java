/*
 * Turns ForgotActivity's messages into UI and calls ForgotActivity.dismissLoading first for every
 * message. what 1 opens the title popup with the message text; 2 shows the success popup on
 * confirmButton plus a toast; 0 shows a toast. Any other code does nothing more.
 */
package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;

final class ForgotHandler extends Handler {

    ForgotHandler(ForgotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        ForgotActivity.dismissLoading();
        switch (msg.what) {
        // Codes 0, 1 and 2 all read msg.obj, so senders must set it for them.
        case 1:
            this.activity.showTitlePopup(msg.obj.toString());
            break;
        case 2:
            this.activity.showSuccessPOP(this.activity.confirmButton);
            this.activity.showToast(msg.obj.toString());
            break;
        case 0:
        	this.activity.showToast(msg.obj.toString());
        }
    }

    final ForgotActivity activity;

}
