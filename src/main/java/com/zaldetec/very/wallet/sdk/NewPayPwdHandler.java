/*
 * Reacts to messages from the add-bank-card reply. what 0 toasts the text. what 1 shows a fixed
 * success toast, returns bak_seq, cangrant and grantstatus in an Intent with result code 200, and
 * closes the screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class NewPayPwdHandler extends Handler {
    final SDKNewPayPasswordActivity activity;

    NewPayPwdHandler(SDKNewPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                activity.showToast("绑定银行卡成功");
                Intent intent = new Intent();
                intent.putExtra("bak_seq", activity.bakSeq);
                intent.putExtra("cangrant", activity.canGrant);
                intent.putExtra("grantstatus", activity.grantStatus);
                // setResult comes before finish so the caller receives code 200 together with
                // these extras.
                activity.setResult(200, intent);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
