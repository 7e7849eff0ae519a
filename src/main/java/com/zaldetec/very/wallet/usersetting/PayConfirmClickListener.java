package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PrefsUtil;

/**
 * Sends the entered pay password to the request that matches payType, once the balance check and
 * empty checks pass.
 */
final class PayConfirmClickListener implements View.OnClickListener {
    final PayPasswordActivity activity;

    PayConfirmClickListener(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        if(!activity.balanceEnough) {
            activity.showToast("余额不足，请选择其他支付方式");
        }else{
            // Surrounding spaces are trimmed, so a password of only spaces counts as empty.
            String payPassword = activity.pwdInput.getText().toString().trim();

            if(!payPassword.equals("")){
                if(activity.payType.equals("phone")){
                    activity.payPhoneOrder(payPassword, activity.orderSn);
                }else if(activity.payType.equals("lottery")){
                    activity.payLotteryOrder(payPassword, activity.orderSn);
                }else if(activity.payType.equals("transfer")){
                    activity.payTransfer(activity.orderSn, payPassword);
                }else if(activity.payType.equals("quick_recharge")){
                    // Quick recharge needs a bank card; with surplus chosen it returns early and
                    // the bill tip count is not raised.
                    if(activity.rechargeWay.equals("surplus")){
                        activity.showToast("请选择银行卡号");
                        return;
                    }else{
                        activity.quickRecharge(activity.money, activity.bankCard, payPassword);
                    }
                    // Clearing showBill stops the bill tip count below and the bill screen on back
                    // for quick recharge.
                    activity.showBill = false;
                }else if(activity.payType.equals("shop_pay")){
                    activity.payShopOrder(payPassword, activity.orderSn);
                }else if(activity.payType.equals("sdk_shop_pay")){
                    activity.payOrder(payPassword);
                }

                // count one more unread bill for the bill tips badge
                if(activity.showBill) {
                    if(!MyApplication.billTipsDisabled) {
                        // The count is stored as a string, so a stored value that is not a number
                        // makes parseInt throw on this click.
                        int tipTime = Integer.parseInt(PrefsUtil.getString(PayPasswordActivity.currentActivity, "user_bill_tips", "0")) + 1;
                        PrefsUtil.putString(PayPasswordActivity.currentActivity, "user_bill_tips", new StringBuilder(String.valueOf(tipTime)).toString());
                    }
                }
            }else{
                activity.showToast("请输入支付密码");
            }
        }
    }
}
