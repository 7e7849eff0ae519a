/*
 * Requests a verification code for the phone number typed on the set-pay-password screen, but only
 * when the trimmed text passes Validator.isMobileNumber; otherwise it shows a format-error toast
 * and sends nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class SendCodeClickListener implements View.OnClickListener {
    final NewSetPayPasswordActivity activity;

    SendCodeClickListener(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        String phone = activity.phoneInput.getText().toString().trim();
        if (Validator.isMobileNumber(phone)) {
            NewSetPayPasswordActivity.sendVerifyCode(activity, phone);
        } else {
            activity.showToast("手机号码格式错误");
        }
    }
}
