/*
 * Starts the gesture switch screen on click, passing the static currentActivity as context rather
 * than the activity field it holds.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class GestureSwitchClickListener2 implements View.OnClickListener {

    final PasswordCenterActivity activity;

	GestureSwitchClickListener2(PasswordCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        GestureSwitchActivity.start(PasswordCenterActivity.currentActivity);
    }
}
