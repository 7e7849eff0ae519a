/*
 * Opens ProtocolActivity with the argument "1", using the static currentActivity as context, when
 * the register screen's agreement link is tapped.
 */
package com.zaldetec.very.wallet;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolLinkListener implements View.OnClickListener {

    final RegisterActivity activity;

    ProtocolLinkListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        ProtocolActivity.start(RegisterActivity.currentActivity, "1");
    }
}
