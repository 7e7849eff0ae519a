/*
 * Opens the payment type picker and waits for its result, which Android delivers back to
 * PayPasswordActivity's onActivityResult.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.recharge.PayTypeSelectAcivity;

final class PayTypeSelectClickListener implements View.OnClickListener {
    final PayPasswordActivity activity;

    PayTypeSelectClickListener(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, PayTypeSelectAcivity.class);
        // Request code 2729 is how that result is told apart from other results.
        activity.startActivityForResult(intent, 2729);
    }
}
