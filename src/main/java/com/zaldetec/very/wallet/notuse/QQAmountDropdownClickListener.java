package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Opens the amount list under numLayout; which list depends on the recharge type selected.
 */
final class QQAmountDropdownClickListener implements View.OnClickListener {

    final RechargeQQCenterActivity activity;

    QQAmountDropdownClickListener(RechargeQQCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToast("num");
        // Index 0 offers fixed counts; any other index offers month lengths.
        if (activity.selectedIndex == 0) {
            activity.rechargeTypeHelper = new QQAmountPopup(activity, activity);
            activity.rechargeTypeHelper.showAsDropDown(activity.numLayout);
        } else {
            activity.numberHelper = new QQMonthPricePopup(activity, activity);
            activity.numberHelper.showAsDropDown(activity.numLayout);
        }
    }
}
