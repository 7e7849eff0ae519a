/*
 * Guards balance withdrawal. With pay-password flag "1", it opens withdrawal if a card number is
 * stored; otherwise it shows NewMainActivity's common dialog with a fixed title, message and two
 * button labels. With flag "0", it shows the incomplete-info prompt on cashButton.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.BalanceWithdrawalsActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class WithdrawClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    WithdrawClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        String pw = PennyPrefs.getString(NewMainActivity.currentActivity, "have_pay_password", "");
        // An absent card number reads as "0", the same as a stored "0", and both lead to the
        // dialog.
        String cardNum = PennyPrefs.getString(NewMainActivity.currentActivity, "user_cardnumber", "0");
        // Any pay-password value besides "1" and "0", including the empty default, does nothing.
        if (pw.equals("1")) {
            if (cardNum.equals("0")) {
                activity.showCommonDialog(NewMainActivity.currentActivity, "\u63D0\u793A", "\u6682\u65E0\u94F6\u884C\u5361\uFF0C\u662F\u5426\u53BB\u7ED1\u5B9A", "\u53D6\u6D88", "\u53BB\u7ED1\u5B9A");
                return;
            } else {
                BalanceWithdrawalsActivity.start(NewMainActivity.currentActivity);
            }
        } else if (pw.equals("0")) {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(NewMainActivity.currentActivity, activity.cashButton);
        }
    }
}
