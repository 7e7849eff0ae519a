package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;

/**
 * Asks the user to log in and opens the login screen.
 */
final class PhoneLoginPromptClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneLoginPromptClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showToast("请登陆");
        LoginActivity.start(activity);
    }
}
