package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 0 on the phone recharge screen.
 */
final class PhoneDenominationZeroClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationZeroClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargePhoneCenterActivity.selectAmount(activity, 0);
    }
}
