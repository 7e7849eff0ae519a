/*
 * Reads the trimmed phone number and asks SetPayPasswordActivity to send a verification code only
 * when Validator accepts it as a mobile number; otherwise it shows a format-error toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

// Phone send code listener
final class PhoneSendCodeListener implements View.OnClickListener {
    final SetPayPasswordActivity activity;

    PhoneSendCodeListener(SetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String phone = activity.phoneText.getText().toString().trim();
        if (Validator.isMobileNumber(phone)) {
            SetPayPasswordActivity.sendVerifyCode(activity, phone);
        } else {
            activity.showToast("手机号码格式错误");
        }
    }
}
