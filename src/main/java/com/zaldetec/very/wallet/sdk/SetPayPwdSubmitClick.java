/*
 * Validates the set-pay-password form and calls setPayPassword with the stored uuid, the phone,
 * the code and both passwords once all checks pass. It stops at the first failing rule and shows
 * one toast for it.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class SetPayPwdSubmitClick implements View.OnClickListener {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdSubmitClick(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String uuid = PennyPrefs.getString(SDKNewSetPayPasswordActivity.currentActivity, "user_uuid", "");
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.verifyEdit.getText().toString().trim();
        String pwd1 = activity.passwordEdit.getText().toString().trim();
        String pwd2 = activity.confirmPasswordEdit.getText().toString().trim();

        // Here a missing user_uuid shows the empty-fields toast, while the find-password form
        // returns silently in that case.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd1)
                || TextUtils.isEmpty(pwd2)) {
            activity.showToast("信息不能为空");
            return;
        }

        // Order is phone, password format, code, match, then agreement; for example, an otherwise
        // valid form with agreed false only asks for consent.
        if (!Validator.isMobileNumber(phone)) {
            activity.showToast("请输入正确的手机号码");
        } else if (!Validator.isValidPassword(pwd1)) {
            activity.showToast("密码格式不正确");
        } else if (!Validator.endsWithFourDigits(code)) {
            activity.showToast("请输入正确的验证码");
        } else if (!pwd1.equals(pwd2)) {
            activity.showToast("请输入相同的交易密码");
        } else if (!activity.agreed) {
            activity.showToast("请阅读并同意示例应用隐私权协议");
        } else {
            SDKNewSetPayPasswordActivity.setPayPassword(activity, uuid, phone, code, pwd1, pwd2);
        }
    }
}
