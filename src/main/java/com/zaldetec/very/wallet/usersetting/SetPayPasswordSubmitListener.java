/*
 * Validates the set-pay-password form and calls submitPayPassword with the stored user_uuid and
 * the trimmed inputs only when every check passes. Checks run in a fixed order and only the first
 * failure is shown, so a form with a bad phone and mismatched passwords reports just the phone.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class SetPayPasswordSubmitListener implements View.OnClickListener {
    final NewSetPayPasswordActivity activity;

    SetPayPasswordSubmitListener(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onClick(View v) {
        // With no stored user_uuid the lookup returns the default, which the emptiness check below
        // rejects.
        String uuid = PennyPrefs.getString(NewSetPayPasswordActivity.currentActivity, "user_uuid", "");
        String phone = activity.phoneInput.getText().toString().trim();
        String code = activity.verifyInput.getText().toString().trim();
        String password = activity.payPassword.getText().toString().trim();
        String password2 = activity.payPassword2.getText().toString().trim();
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {
            activity.showToast("信息不能为空");
        } else if (!Validator.isMobileNumber(phone)) {
            activity.showToast("请输入正确的手机号码");
        } else if (!Validator.isValidPassword(password)) {
            activity.showToast("密码格式不正确");
        } else if (!Validator.endsWithFourDigits(code)) {
            activity.showToast("请输入正确的验证码");
        } else if (!password.equals(password2)) {
            activity.showToast("请输入相同的交易密码");
        } else if (!activity.agreed) {
            activity.showToast("请阅读并同意非常钱包隐私权协议");
        } else {
            NewSetPayPasswordActivity.submitPayPassword(activity, uuid, phone, code, password, password2);
        }
    }
}
