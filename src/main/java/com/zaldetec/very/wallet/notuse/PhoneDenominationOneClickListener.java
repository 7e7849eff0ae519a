package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 1 on the phone recharge screen.
 */
final class PhoneDenominationOneClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationOneClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargePhoneCenterActivity.selectAmount(activity, 1);
    }
}
