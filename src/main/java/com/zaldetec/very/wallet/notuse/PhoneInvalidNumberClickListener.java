package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Shows an error toast for an invalid phone number; it does nothing else.
 */
final class PhoneInvalidNumberClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneInvalidNumberClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showToast("请输入正确的手机号码");
    }
}
