/*
 * Closes the pay-password screen; unless payType is "1" (card binding) or "2" (withdrawal), it
 * first opens the bill list.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.BillActivity;

final class CloseClickListener implements View.OnClickListener {
    final NewPayPasswordActivity activity;

    CloseClickListener(NewPayPasswordActivity newPayPasswordActivity) {
        activity = newPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // Uses the static currentActivity as the launch context, and payType must be non-null
        // here.
        if (!activity.payType.equals("1") && !activity.payType.equals("2")) {
            BillActivity.start(NewPayPasswordActivity.currentActivity);
        }
        activity.finish();
    }
}
