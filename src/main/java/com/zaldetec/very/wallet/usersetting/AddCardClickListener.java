/*
 * Opens the add-bank-card screen from the withdrawal page unless the account's card count has
 * reached 10.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class AddCardClickListener implements View.OnClickListener {
    final BalanceWithdrawalsActivity activity;

    AddCardClickListener(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // withdrawType holds the length of the card array from the last 1049 reply. It counts
        // every card type, not only the listed ones.
        if (this.activity.withdrawType >= 10) {
            this.activity.showToast("\u672c\u8d26\u6237\u6700\u591a\u53ef\u4ee5\u7ed1\u5b9a10\u5f20\u5361\uff0c\u5df2\u8fbe\u5230\u4e0a\u9650");
        } else {
            AddBankCardActivity.start(this.activity);
        }
    }
}
