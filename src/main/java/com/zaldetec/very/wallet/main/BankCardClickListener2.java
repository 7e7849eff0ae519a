/*
 * Click handler for the bank card entry, gated like the balance entry by the saved
 * have_pay_password flag: "1" opens the bank card centre, and "0" shows the incomplete-info prompt
 * anchored on bankLayout.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.usersetting.BankCardCenterActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 银行卡点击后的监听器
 */
final class BankCardClickListener2 implements View.OnClickListener {

    final PersonalCenterActivity activity;
    BankCardClickListener2(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String have_pay_password = PennyPrefs.getString(activity, "have_pay_password", "");
        if (have_pay_password.equals("1")){
            BankCardCenterActivity.start(activity);
        }else if (have_pay_password.equals("0")){
            // The shared static popup reference is cleared before the prompt is shown; flag values
            // other than "1" or "0" do nothing.
            if (PayPromptPopup.popupWindow != null){
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(activity, activity.bankLayout);
        }

    }
}
