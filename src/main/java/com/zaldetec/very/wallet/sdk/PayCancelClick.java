/*
 * Cancels payment from the pay screen by broadcasting the com.very.wallet.pay.pwd action, with a
 * fixed not-logged-in text in its pwd extra, and then closes the activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class PayCancelClick implements View.OnClickListener {
    final SDKPayActivity activity;

    PayCancelClick(SDKPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_INCLUDE_STOPPED_PACKAGES exists only from API 12 (HONEYCOMB_MR1), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        intent.setAction("com.very.wallet.pay.pwd");
        intent.putExtra("pwd", "未登录支付密码");
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
