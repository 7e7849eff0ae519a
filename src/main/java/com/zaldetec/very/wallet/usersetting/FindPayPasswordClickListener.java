/*
 * Opens the find-pay-password screen using the static currentActivity as context, and does not
 * finish the pay-password screen beneath it.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class FindPayPasswordClickListener implements View.OnClickListener {
    final NewPayPasswordActivity activity;

    FindPayPasswordClickListener(NewPayPasswordActivity newPayPasswordActivity) {
        activity = newPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        FindPayPasswordActivity.start(NewPayPasswordActivity.currentActivity);
    }
}
