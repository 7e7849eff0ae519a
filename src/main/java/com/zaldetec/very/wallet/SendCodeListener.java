/*
 * Checks the register screen's phone field and requests a verification code only for a non-empty
 * number accepted by Validator.isMobileNumber; otherwise it toasts which check failed.
 */
package com.zaldetec.very.wallet;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class SendCodeListener implements View.OnClickListener {

    final RegisterActivity activity;

    SendCodeListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.activity.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            this.activity.showToast("手机号不能为空");
        } else if (Validator.isMobileNumber(trim)) {
            // requestVerifyCode also starts the validate button's countdown.
            RegisterActivity.requestVerifyCode(this.activity, trim);
        } else {
            this.activity.showToast("手机号码格式不正确");
        }
    }
}
