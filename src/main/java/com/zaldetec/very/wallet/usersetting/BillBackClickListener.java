package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.BillActivity;

final class BillBackClickListener implements View.OnClickListener {
    final PayPasswordActivity activity;

    BillBackClickListener(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // The bill screen opens only while flagO is set; the pay screen closes either way.
        if (activity.flagO) {
            BillActivity.start(PayPasswordActivity.currentActivity);
        }
        activity.finish();
    }
}
