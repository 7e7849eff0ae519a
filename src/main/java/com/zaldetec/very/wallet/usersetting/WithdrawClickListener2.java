/*
 * Routes the withdraw button. A stored user_cardnumber of "0", which is also the default when none
 * is saved, sends the user to add a bank card first; any other value opens the withdrawal screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

// Withdraw click listener
final class WithdrawClickListener2 implements View.OnClickListener {
    final UserBalanceActivity activity;

    WithdrawClickListener2(UserBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String cardNumber = PennyPrefs.getString(UserBalanceActivity.currentActivity, "user_cardnumber", "0");
        if (cardNumber.equals("0")) {
            AddBankCardActivity.start(UserBalanceActivity.currentActivity);
        } else {
            BalanceWithdrawalsActivity.start(UserBalanceActivity.currentActivity);
        }
    }
}
