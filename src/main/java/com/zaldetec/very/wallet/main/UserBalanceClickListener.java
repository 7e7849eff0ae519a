/*
 * Opens the balance screen only when the cached pay-password flag is "1" and a real name is
 * stored. Otherwise it shows the incomplete-info popup anchored on bankLayout.
 */
package com.zaldetec.very.wallet.main;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.UserBalanceActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class UserBalanceClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserBalanceClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String paymentFlag = PennyPrefs.getString(fragment.context, "have_pay_password", "");
        String name = PennyPrefs.getString(fragment.context, "user_realname", "");
        // Unlike the bank-card entry, any other flag value, including the empty default, leads to
        // the prompt rather than doing nothing.
        if (paymentFlag.equals("1") && !TextUtils.isEmpty(name)) {
            UserBalanceActivity.start(fragment.context);
        } else {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(fragment.context, fragment.bankLayout);
        }
    }
}
