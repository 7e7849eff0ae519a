/*
 * Gates the bank-card entry. A logged-out user goes to login. A logged-in user with pay-password
 * flag "1" goes to the check-code screen, and one with flag "0" sees the incomplete-info prompt
 * anchored on payImage.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class BankCardClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    BankCardClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        Boolean flag = Boolean.valueOf(false);
        if (PennyPrefs.getBoolean(activity.currentActivity, "user_islogin", flag).booleanValue()) {
            // Any other stored value, including the empty default, does nothing.
            String pw = PennyPrefs.getString(activity, "have_pay_password", "");
            if (pw.equals("1")) {
                CheckCodeActivity.start(NewMainActivity.currentActivity);
            } else if (pw.equals("0")) {
                if (PayPromptPopup.popupWindow != null) {
                    PayPromptPopup.popupWindow = null;
                }
                PayPromptPopup.showIncompleteInfoPrompt(activity, activity.payImage);
            }
        } else {
            LoginActivity.start(activity.currentActivity);
        }
    }
}
