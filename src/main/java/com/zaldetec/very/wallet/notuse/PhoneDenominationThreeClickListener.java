package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 3 on the phone recharge screen.
 */
final class PhoneDenominationThreeClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationThreeClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RechargePhoneCenterActivity.selectAmount(activity, 3);
    }
}
