package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 2 on the phone recharge screen.
 */
final class PhoneDenominationTwoClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationTwoClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargePhoneCenterActivity.selectAmount(activity, 2);
    }
}
