/*
 * Opens the pay-type selection screen for a result with request code 200, so the choice comes back
 * to the pay-password activity's onActivityResult under that code.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.view.View;

final class PayPwdSelectTypeClick implements View.OnClickListener {
    final SDKPayPasswordActivity activity;

    PayPwdSelectTypeClick(SDKPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, SDKPayTypeSelectAcivity.class);
        activity.startActivityForResult(intent, 200);
    }
}
