/*
 * Click handler on the set-pay-password screen that opens CommonDialog's cancel-pay dialog for
 * this activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class SetPayPwdHideKeyboardClick implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdHideKeyboardClick(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog.showCancelPayDialog(activity);
    }
}
