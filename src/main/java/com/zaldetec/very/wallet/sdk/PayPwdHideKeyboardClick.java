/*
 * Click handler on the pay-password screen that opens CommonDialog's cancel-pay dialog for this
 * activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class PayPwdHideKeyboardClick implements View.OnClickListener {
    final SDKPayPasswordActivity activity;

    PayPwdHideKeyboardClick(SDKPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog.showCancelPayDialog(activity);
    }
}
