/*
 * Handles the pay-password confirm button. A non-empty entry is saved to the activity's
 * payPassword field, and payType then picks the request to send: "1" binds a card, "2" withdraws,
 * "3" transfers, and "4" and "5" buy or sell financial products. The last two read their amounts
 * and identifiers from activity fields.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class PayPasswordSubmitListener implements View.OnClickListener {
    final NewPayPasswordActivity activity;

    PayPasswordSubmitListener(NewPayPasswordActivity newPayPasswordActivity) {
        activity = newPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.passwordInput.getText().toString().equals("")) {
            // Set before dispatch so that it is in place by the time any request method runs.
            activity.payPassword = activity.passwordInput.getText().toString();
            // An unknown payType sends nothing but still reaches the tips check below.
            if (activity.payType.equals("1")) {
                NewPayPasswordActivity.bindBankCard(activity);
                // Clearing passwordRequired after types 1 and 2 skips the tips increment below;
                // types 3 to 5 leave the flag unchanged.
                activity.passwordRequired = false;
            } else if (activity.payType.equals("2")) {
                NewPayPasswordActivity.withdraw(activity);
                activity.passwordRequired = false;
            } else if (activity.payType.equals("3")) {
                NewPayPasswordActivity.transfer(activity);
            } else if (activity.payType.equals("4")) {
                String cardSequence = activity.uuid;
                String bankAccountType = activity.cashinType;
                String cashinMoney = activity.cashinMoney;
                String routerType = activity.defaultType;
                NewPayPasswordActivity.buyFinancial(activity, cardSequence, bankAccountType, cashinMoney, routerType);
            } else if (activity.payType.equals("5")) {
                String smsCode = activity.uuid;
                String strAmount = activity.cashoutMoney;
                String routerType = activity.defaultType;
                NewPayPasswordActivity.sellFinancial(activity, smsCode, strAmount, routerType);
            }
            // While the flag is still set, user_bill_tips is read as an integer string and
            // incremented, for example from "0" to "1".
            if (activity.passwordRequired) {
                int tips = Integer.parseInt(PennyPrefs.getString(NewPayPasswordActivity.currentActivity, "user_bill_tips", "0"));
                tips++;
                PennyPrefs.putString(NewPayPasswordActivity.currentActivity, "user_bill_tips", String.valueOf(tips));
                return;
            }
            return;
        }
        // Reached only when the entry is empty, and no request is sent.
        activity.showToast("请输入支付密码");
    }
}
