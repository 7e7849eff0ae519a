package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class ConfirmPhoneRechargeClickListener implements View.OnClickListener {

    final RechargePhoneCenterActivity activity;

    ConfirmPhoneRechargeClickListener(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A selectedAmount of 0 counts as nothing chosen. refreshBalanceText runs with true just
        // before submitOrder.
        if (Validator.isMobileNumber(activity.telNum) && activity.selectedAmount != 0) {
            RechargePhoneCenterActivity.refreshBalanceText(activity, true);
            RechargePhoneCenterActivity.submitOrder(activity);
        } else {
            activity.showToast("请确认充值信息");
        }
    }
}
