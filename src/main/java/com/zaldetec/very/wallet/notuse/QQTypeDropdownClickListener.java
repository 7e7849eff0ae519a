package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * Opens the recharge type dropdown below typeLayout; a new popup is made on each click.
 */
final class QQTypeDropdownClickListener implements View.OnClickListener {

    final RechargeQQCenterActivity activity;

    QQTypeDropdownClickListener(RechargeQQCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToast("type");
        activity.valueHelper = new RechargeQqPopupWindow(activity, activity);
        activity.valueHelper.showAsDropDown(activity.typeLayout);
    }
}
