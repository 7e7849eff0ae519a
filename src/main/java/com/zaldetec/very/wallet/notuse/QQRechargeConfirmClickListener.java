package com.zaldetec.very.wallet.notuse;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the order confirm popup once a QQ number has been entered.
 */
final class QQRechargeConfirmClickListener implements View.OnClickListener {

    final RechargeQQCenterActivity activity;

    QQRechargeConfirmClickListener(RechargeQQCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String qq = activity.qqAccountField.getText().toString().trim();

        // The input is trimmed first, so a field of only spaces counts as empty.
        if (qq.equals("")) {
            activity.showToast("请输入QQ号");
        } else {
            // A new popup is made on each click and stored in orderHelper, replacing any earlier
            // reference.
            activity.orderHelper = new QQRechargeConfirmPopup(activity, activity);
            activity.orderHelper.showAtLocation(activity.okButton, Gravity.CENTER, 0, 0);
        }
    }
}
