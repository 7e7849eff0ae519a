/*
 * Checks that the trimmed phone number is non-empty and passes Validator.isMobileNumber. It then
 * stores the number in SessionInfo.telephone, opens the register screen with it and closes the
 * login screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class LoginNextClick implements View.OnClickListener {
    final SDKLoginActivity activity;

    LoginNextClick(SDKLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            activity.showToast("手机号不能为空");
        } else if (!Validator.isMobileNumber(phone)) {
            activity.showToast("手机号码格式不正确");
        } else {
            // The number goes into the static session field before the register screen starts.
            SessionInfo.telephone = phone;
            SDKRegisterActivity.start(activity, phone);
            activity.finish();
        }
    }
}
