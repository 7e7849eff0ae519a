/*
 * Runs when payment is confirmed on the pay password screen. It checks balanceEnough, reads the
 * password and calls the request for the current orderType, and while flagO is set it adds one to
 * the stored unread bill count.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * Sends the entered pay password to the request that matches orderType, once the balance check and
 * empty checks pass.
 */
final class PayConfirmClickListener implements View.OnClickListener {
    final PayPasswordActivity activity;

    PayConfirmClickListener(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // The balance is checked before the password, so a short balance only shows a toast asking
        // for another payment method and sends nothing.
        if(!activity.balanceEnough) {
            activity.showToast("余额不足，请选择其他支付方式");
        }else{
            // Trimming makes a password of only spaces count as empty.
            String payPassword = activity.pwdInput.getText().toString().trim();

            if(!payPassword.equals("")){
                // orderType must not be null here; an unknown type sends no request but still
                // reaches the bill count below.
                if(activity.orderType.equals("phone")){
                    PayPasswordActivity.payPhoneCharge(activity, payPassword, activity.orderSn);
                }else if(activity.orderType.equals("lottery")){
                    PayPasswordActivity.payLotteryBet(activity, payPassword, activity.orderSn);
                }else if(activity.orderType.equals("transfer")){
                    // payTransfer takes the order number before the password, unlike the other pay
                    // calls.
                    PayPasswordActivity.payTransfer(activity, activity.orderSn, payPassword);
                }else if(activity.orderType.equals("quick_recharge")){
                    // With the balance type picked, quick recharge needs a bank card, so it
                    // returns before flagO or the count changes.
                    if(activity.payType.equals("surplus")){
                        activity.showToast("请选择银行卡号");
                        return;
                    }else{
                        PayPasswordActivity.quickRecharge(activity, activity.money, activity.bankNo, payPassword);
                    }
                    // Clearing flagO stops the bill tip count below and the bill screen on back
                    // for quick recharge.
                    activity.flagO = false;
                }else if(activity.orderType.equals("shop_pay")){
                    PayPasswordActivity.payVipCard(activity, payPassword, activity.orderSn);
                }else if(activity.orderType.equals("sdk_shop_pay")){
                    activity.payOrder(payPassword);
                }

                // count one more unread bill for the bill tips badge
                if(activity.flagO) {
                    if(!MyApplication.payingFromBillDetail) {
                        // The count is kept as a string: "3" is read, becomes 4 and is written
                        // back as "4"; a non-numeric stored value makes parseInt throw.
                        int tipTime = Integer.parseInt(PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_bill_tips", "0")) + 1;
                        PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_bill_tips", new StringBuilder(String.valueOf(tipTime)).toString());
                    }
                }
            }else{
                activity.showToast("请输入支付密码");
            }
        }
    }
}
