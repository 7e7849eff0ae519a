/*
 * Opens ProtocolActivity with argument "5", using the set-pay-password screen's static
 * currentActivity as context, and does not close that screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolClickListener2 implements View.OnClickListener {
    final NewSetPayPasswordActivity activity;

    ProtocolClickListener2(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        ProtocolActivity.start(NewSetPayPasswordActivity.currentActivity, "5");
    }
}
