/*
 * Click handler on the login screen that opens CommonDialog's cancel-pay dialog for this activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class LoginHideKeyboardClick implements View.OnClickListener {
    final SDKLoginActivity activity;

    LoginHideKeyboardClick(SDKLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonDialog.showCancelPayDialog(activity);
    }
}
