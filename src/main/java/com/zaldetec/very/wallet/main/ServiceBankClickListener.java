/*
 * Routes a tap on the withdrawal entry by the account state cached in PennyPrefs. A user with a
 * pay password and a real name goes to withdrawal, or gets a bind-card dialog when no card is
 * recorded. Anyone else gets the incomplete-info popup anchored on cashButton.
 */
package com.zaldetec.very.wallet.main;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.BalanceWithdrawalsActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ServiceBankClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServiceBankClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String flag = PennyPrefs.getString(fragment.hostContext, "have_pay_password", "");
        String carNumber = PennyPrefs.getString(fragment.hostContext, "user_cardnumber", "0");
        String name = PennyPrefs.getString(fragment.hostContext, "user_realname", "");
        // have_pay_password must be exactly "1" and the real name must be non-empty; the empty
        // defaults fail this test.
        if (flag.equals("1") && !TextUtils.isEmpty(name)) {
            // user_cardnumber defaults to "0", so a missing value counts as having no cards.
            if (carNumber.equals("0")) {
                fragment.showCommonDialog(fragment.hostContext, "提示", "暂无银行卡，是否去绑定", "取消", "去绑定");
            } else {
                BalanceWithdrawalsActivity.start(fragment.hostContext);
            }
        } else {
            // The shared static popup reference is cleared before the prompt is shown for this
            // anchor.
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(fragment.hostContext, fragment.cashButton);
        }
    }
}
