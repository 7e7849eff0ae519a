/*
 * Opens the bank-card centre when the cached have_pay_password flag is "1", and shows the
 * incomplete-info popup on bankLayout when it is "0".
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.BankCardCenterActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class UserBankCardClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserBankCardClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String flag = PennyPrefs.getString(fragment.context, "have_pay_password", "");
        // Values other than "1" and "0", such as the empty default, make the tap do nothing.
        if (flag.equals("1")) {
            BankCardCenterActivity.start(fragment.context);
        } else if (flag.equals("0")) {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(fragment.context, fragment.bankLayout);
        }
    }
}
