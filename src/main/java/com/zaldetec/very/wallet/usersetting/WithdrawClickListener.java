/*
 * Checks the withdrawal form and, if every check passes, calls requestSurplus with the user_uuid
 * stored in PennyPrefs.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class WithdrawClickListener implements View.OnClickListener {
    final BalanceWithdrawalsActivity activity;

    WithdrawClickListener(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final String tiXianMoney = this.activity.amountEdit.getText().toString().trim();
        // Checks run in order, and the first that fails shows its toast: no card selected, a
        // non-positive amount, the agreement unchecked, then an empty amount. Example: with a card
        // chosen and 0 typed, the second check stops it. With nothing typed, that check passes,
        // and if the box is ticked the empty-amount check stops it.
        if (this.activity.surplus == null || this.activity.surplus.equals("")) {
            this.activity.showToast("\u8bf7\u9009\u62e9\u94f6\u884c\u5361");
        } else if (!TextUtils.isEmpty(tiXianMoney) && Float.valueOf(tiXianMoney).floatValue() <= 0.0f) {
            this.activity.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u91d1\u989d");
        } else if (!this.activity.autoRefresh) {
            this.activity.showToast("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u975e\u5e38\u94b1\u5305\u4ea4\u6613\u901a\u7528\u89c4\u5219");
        } else if (TextUtils.isEmpty(tiXianMoney)) {
            this.activity.showToast("\u8f6c\u51fa\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a!");
        } else {
            BalanceWithdrawalsActivity.requestSurplus(this.activity, PennyPrefs.getString(BalanceWithdrawalsActivity.currentActivity, "user_uuid", ""));
        }
    }
}
