package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Selects denomination slot 5 on the phone recharge screen.
 */
final class PhoneDenominationFiveClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    PhoneDenominationFiveClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The slot index is passed as is; its range is checked by the activity.
        RechargePhoneCenterActivity.selectAmount(activity, 5);
    }
}
