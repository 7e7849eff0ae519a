/*
 * Marks the fast option as chosen by swapping the two check images. Only the icons change; this
 * listener sets no field that records the choice.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class SelectPaymentMethodAListener implements View.OnClickListener {
    final BalanceWithdrawalsActivity activity;

    SelectPaymentMethodAListener(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.fastCheck.setImageResource(R.drawable.set_payment_method_checked);
        this.activity.ordinaryCheck.setImageResource(R.drawable.set_payment_method_unchecked);
    }
}
