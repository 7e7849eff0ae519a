/*
 * Sends a phone verification code for the set-pay-password form once the trimmed number passes
 * Validator.isMobileNumber. Any other input shows a format-error toast and sends nothing.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class SetPayPwdSendCodeClick implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdSendCodeClick(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString().trim();
        if (Validator.isMobileNumber(phone)) {
            // The trimmed number is passed on to sendPhoneVerify.
            SDKNewSetPayPasswordActivity.sendPhoneVerify(activity, phone);
        } else {
            activity.showToast("手机号码格式错误");
        }
    }
}
