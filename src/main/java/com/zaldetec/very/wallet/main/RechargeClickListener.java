/*
 * Opens phone recharge only when the stored pay-password flag is "1". A flag of "0" shows the
 * incomplete-info prompt anchored on cashButton, and any other value, including the empty default,
 * does nothing.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.recharge.NewPhoneRechargeActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class RechargeClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    RechargeClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
       String pw = PennyPrefs.getString(activity.currentActivity, "have_pay_password", "");
        if (pw.equals("1")) {
            NewPhoneRechargeActivity.start(NewMainActivity.currentActivity);
        } else if (pw.equals("0")) {
            // The bank-card and withdraw handlers share this static reference and clear it the
            // same way before showing the prompt.
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(activity.currentActivity, activity.cashButton);
        }
    }
}
