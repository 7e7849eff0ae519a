/*
 * Handles the messages RegisterResponseCallback posts: it always dismisses the loading indicator
 * first, then shows a toast, chains a login, or opens the complete-info dialog depending on what.
 */
package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;

final class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        RegisterActivity.dismissLoading();
        // 0 carries an error text and 1 the server message for a sent code; 2 means registration
        // succeeded and 3 that login succeeded.
        switch (message.what) {
            case 0:
                this.activity.showToast(message.obj.toString());
                return;
            case 1:
                this.activity.showToast(message.obj.toString());
                return;
            case 2:
                this.activity.showToast("注册成功，正在登陆...");
                this.activity.passwordInput.getText().toString().trim();
                // Logs in with the values RegisterSubmitListener saved, so the login matches what
                // was just registered.
                RegisterActivity.login(this.activity, this.activity.pendingPhone, this.activity.pendingPassword);
                return;
            case 3:
                this.activity.showCompleteInfoDialog();
                return;
            default:
                return;
        }
    }
}
