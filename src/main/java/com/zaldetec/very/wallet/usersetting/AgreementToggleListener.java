/*
 * Flips the withdrawal page's agreement checkbox, and with it whether the confirm button can be
 * clicked.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AgreementToggleListener implements View.OnClickListener {
    final BalanceWithdrawalsActivity activity;

    AgreementToggleListener(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // autoRefresh is the checkbox state. WithdrawClickListener refuses to go on while it is
        // false. The button's colour and clickability are kept in step with it here.
        if (this.activity.autoRefresh) {
            this.activity.agreementCheck.setImageResource(R.drawable.icon_nocheck);
            this.activity.confirmButton.setClickable(false);
            this.activity.confirmButton.setTextColor(this.activity.getResources().getColor(R.color.textcolor3));
            this.activity.autoRefresh = false;
            return;
        }
        this.activity.agreementCheck.setImageResource(R.drawable.icon_check);
        this.activity.confirmButton.setClickable(true);
        this.activity.confirmButton.setTextColor(this.activity.getResources().getColor(R.color.white));
        this.activity.autoRefresh = true;
    }
}
