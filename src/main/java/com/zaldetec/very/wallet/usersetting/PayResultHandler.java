/*
 * Turns status messages into outcomes on the pay-password screen: msg.what picks the branch, and
 * the branches show msg.obj as a toast, open a follow-up screen, show the pay-password result
 * popup, or update stored values before finishing the activity. Most branches call
 * msg.obj.toString, so those messages need a non-null obj; codes missing from the switch are
 * ignored. Shared state read here includes the activity's payType, money and flagO and
 * MyApplication.payingFromBillDetail, while the stored "user_surplus" and "user_bill_tips" values
 * are written.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.math.BigDecimal;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.recharge.BankWebActivity;
import com.zaldetec.very.wallet.recharge.SuccessActivity;
import com.zaldetec.very.wallet.transfer.TransferActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class PayResultHandler extends Handler {

    /**
     * Screen whose fields each case reads and which it toasts on or finishes.
     */
    final PayPasswordActivity activity;

    PayResultHandler(PayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // After a balance payment the stored balance is lowered by the paid money, then the
            // toast shows and the activity finishes.
            case 3:
                if (activity.payType.equals("surplus")) {// 余额支付
                    String surplus = PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_surplus", "");
                    // Both the stored balance and activity.money must parse as numbers; an empty
                    // stored value makes Double.valueOf throw NumberFormatException.
                    double d = Double.valueOf(surplus).doubleValue();
                    double d2 = Double.valueOf(activity.money).doubleValue();
                    // BigDecimal.valueOf uses each double's shortest string, so 0.3 minus 0.1
                    // gives 0.2 rather than the 0.19999999999999998 of plain double subtraction.
                    surplus = String.valueOf(BigDecimal.valueOf(d).subtract(BigDecimal.valueOf(d2)).doubleValue());
                    // Keeps at most two decimals by cutting, not rounding: 100.5 minus 20.123
                    // gives "80.377", stored as "80.37", while "80.0" passes unchanged.
                    if (!surplus.contains(".") || surplus.length() - 1 - surplus.indexOf(".") <= 2) {
                    }
                    else {
                        CharSequence substring = surplus.subSequence(0, surplus.indexOf(".") + 3);
                        surplus = substring.toString();
                    }
                    PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_surplus", surplus);
                }

                activity.showToast(msg.obj.toString());
                activity.finish();
                break;
            case 4:
                // A reply starting with "http" is opened as a URL in the bank web screen; any
                // other reply opens the success screen with 1.
                if (msg.obj.toString().startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setClass(PayPasswordActivity.currentActivity, BankWebActivity.class);
                    intent.putExtra("Url", msg.obj.toString());
                    activity.startActivity(intent);
                }
                else {
                    SuccessActivity.launch(activity, 1);
                }
                activity.finish();

                break;
            case 5:
                activity.showToast(msg.obj.toString());

                break;
            case 6:
                // arg1 is passed through to the result popup; case 7 passes -1 instead and also
                // shows the message.
                int psd1 = msg.arg1;
                PayPromptPopup.showPayPasswordResult(activity, activity.moneyView, psd1);
                break;
            case 7:
                PayPromptPopup.showPayPasswordResult(activity, activity.moneyView, -1);
                activity.showToast(msg.obj.toString());
                break;
            // Code 10 opens the success screen with 2 and finishes, without any toast.
            case 10:
                SuccessActivity.launch(activity, 2);
                activity.finish();
                break;
            case 11:
                activity.showToast(msg.obj.toString());

                // Same balance deduction as case 3, but the toast comes first and the transfer
                // screen opens afterwards.
                if (activity.payType.equals("surplus")) {// 余额支付
                    String sp = PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_surplus", "");
                    double a = Double.valueOf(sp).doubleValue();
                    double b = Double.valueOf(activity.money).doubleValue();
                    sp = String.valueOf(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue());
                    if (!sp.contains(".") || sp.length() - 1 - sp.indexOf(".") <= 2) {
                    }
                    else {
                        CharSequence txt = sp.subSequence(0, sp.indexOf(".") + 3);
                        sp = txt.toString();
                    }
                    PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_surplus", sp);
                }

                TransferActivity.start(PayPasswordActivity.currentActivity);
                activity.finish();
                break;
            case 12:
                activity.showToast(msg.obj.toString());

                break;
            // Unlike codes 12 and 14, code 13 also finishes the activity after the toast.
            case 13:
                activity.showToast(msg.obj.toString());
                activity.finish();
                break;
            case 14:
                activity.showToast(msg.obj.toString());
                break;
            case 15:
                activity.showToast(msg.obj.toString());

                // The stored bill tips count is lowered by one unless payingFromBillDetail is set. It
                // may go below zero, and a non-numeric stored value throws.
                if (activity.flagO) {
                    if (MyApplication.payingFromBillDetail) {
                    }
                    else {
                        String tips = PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_bill_tips", "0");
                        int a = Integer.parseInt(tips) - 1;
                        PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_bill_tips", a + "");
                    }
                }

                break;
            // Returns to the main screen on page 0 before closing this one; case 18 does the same.
            case 16:
                activity.showToast(msg.obj.toString());

                MainActivity.startWithPage(PayPasswordActivity.currentActivity, 0);
                activity.finish();

                break;
            case 17:
                activity.showToast(msg.obj.toString());
                // Same bill tips decrement as case 15.
                if (activity.flagO) {
                    if (MyApplication.payingFromBillDetail) {
                    }
                    else {
                        String tips = PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_bill_tips", "0");
                        int a = Integer.parseInt(tips) - 1;
                        PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_bill_tips", a + "");
                    }
                }

                break;
            case 18:
                activity.showToast(msg.obj.toString());

                MainActivity.startWithPage(PayPasswordActivity.currentActivity, 0);
                activity.finish();

                break;
            case 666:
                activity.showToast(msg.obj.toString());
                // Clears the typed password so it can be entered again, then applies the same bill
                // tips decrement.
                activity.pwdInput.setText("");

                if (activity.flagO) {
                    if (MyApplication.payingFromBillDetail) {
                    }
                    else {
                        String tips = PennyPrefs.getString(PayPasswordActivity.currentActivity, "user_bill_tips", "0");
                        int a = Integer.parseInt(tips) - 1;
                        PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_bill_tips", a + "");
                    }
                }

                break;
        }
    }
}
