/*
 * Click handler for the bill entry in the personal centre; each click starts BillActivity from the
 * held activity.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

/**
 * 查看账单的监听器
 */
final class BillClickListener2 implements View.OnClickListener {
    final PersonalCenterActivity activity;

    BillClickListener2(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BillActivity.start(activity);
    }
}
