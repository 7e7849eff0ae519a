/*
 * If the pay password field is non-empty, stores its text in activity.password and then calls
 * addBankCard. An empty field gives a prompt toast instead.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class NewPayPwdNextClick implements View.OnClickListener {
    final SDKNewPayPasswordActivity activity;

    NewPayPwdNextClick(SDKNewPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the other forms, this text is not trimmed, so a password made only of spaces
        // passes the check.
        if (!activity.passwordEdit.getText().toString().equals("")) {
            activity.password = activity.passwordEdit.getText().toString();
            SDKNewPayPasswordActivity.addBankCard(activity);
        } else {
            activity.showToast("请输入支付密码");
        }
    }
}
