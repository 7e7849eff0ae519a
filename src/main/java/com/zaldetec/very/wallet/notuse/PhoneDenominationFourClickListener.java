package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 4 on the phone recharge screen.
 */
final class PhoneDenominationFourClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationFourClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargePhoneCenterActivity.selectAmount(activity, 4);
    }
}
