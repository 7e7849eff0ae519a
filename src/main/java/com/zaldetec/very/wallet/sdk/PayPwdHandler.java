/*
 * Applies results on the pay-password screen's handler. Error texts (what 0 and 5) become toasts.
 * what 2 fills in the amount and may reveal a shortfall notice. what 1 and 3 record the result in
 * WalletPay's static order, set its paying flag and end the screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * What 1 and 3 both store the result string on the order and set paying before closing; 0 and 5 show
 * the text.
 */
final class PayPwdHandler extends Handler {
    final SDKPayPasswordActivity activity;

    PayPwdHandler(SDKPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                return;
            case 1:
                WalletPay.orderInfo.result = msg.obj.toString();
                WalletPay.paying = true;
                activity.finish();
                return;
            case 2:
                TextView tvMoney = activity.moneyTextView;
                StringBuilder sb = new StringBuilder();
                // Example: a payPrice of "12.50" is shown as "12.50元".
                sb.append(WalletPay.orderInfo.payPrice);
                sb.append("元");
                tvMoney.setText(sb.toString());
                // Both strings are parsed as floats. For example, money "10" against price "12.5"
                // makes the shortfall text visible, while equal or larger money leaves its
                // visibility as it was.
                if (Float.valueOf(SessionInfo.money) < Float.valueOf(WalletPay.orderInfo.payPrice)) {
                    activity.surplusTextView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                WalletPay.orderInfo.result = msg.obj.toString();
                WalletPay.paying = true;
                activity.finish();
                return;
            case 5:
                activity.showToast(msg.obj.toString());
                return;
            default:
                return;
        }
    }
}
