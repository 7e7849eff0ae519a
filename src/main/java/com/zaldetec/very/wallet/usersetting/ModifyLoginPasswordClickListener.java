/*
 * Launches the modify-login-password screen on click with no checks, using the static
 * currentActivity as context instead of the held activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class ModifyLoginPasswordClickListener implements View.OnClickListener {

    final PasswordCenterActivity activity;

	ModifyLoginPasswordClickListener(PasswordCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ModifyLoginPasswordActivity.launch( PasswordCenterActivity.currentActivity);
    }
}
