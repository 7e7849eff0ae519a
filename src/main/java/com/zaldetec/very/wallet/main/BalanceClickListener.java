/*
 * Click handler for the balance entry that reads the saved have_pay_password flag. For "1" it
 * opens the balance screen; for "0" it shows the incomplete-info prompt anchored on bankLayout.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.UserBalanceActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 我的余额的监听器
 */
final class BalanceClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    BalanceClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        String have_pay_password = PennyPrefs.getString(activity, "have_pay_password", "");
        // Any other value, including the empty default when nothing is saved, makes the click do
        // nothing.
        if (have_pay_password.equals("1")) {
            UserBalanceActivity.start(PersonalCenterActivity.currentActivity);
        } else if (have_pay_password.equals("0")) {
            if (PayPromptPopup.popupWindow != null){
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(activity, activity.bankLayout);
        }

    }
}
