/*
 * Validates the find-pay-password form and, when every check passes, hands the e-mail, the stored
 * user uuid, the code and the new password to SDKFindPayPasswordActivity.findPayPassword. The
 * checks run in a fixed order and stop at the first failure, so one click shows at most one toast.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class FindPayPwdSubmitClick implements View.OnClickListener {
    final SDKFindPayPasswordActivity activity;

    FindPayPwdSubmitClick(SDKFindPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String uuid = PennyPrefs.getString(SDKFindPayPasswordActivity.currentActivity, "user_uuid", "");
        // Without a stored user_uuid the click does nothing at all, not even a toast.
        if (TextUtils.isEmpty(uuid)) return;

        String email = activity.phoneEdit.getText().toString().trim();
        String code = activity.verifyEdit.getText().toString().trim();
        // Both passwords are trimmed before they are compared, so "1234 " and "1234" count as
        // equal.
        String pwd1 = activity.newPasswordEdit.getText().toString().trim();
        String pwd2 = activity.confirmPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(code)
                || TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)) {
            activity.showToast("用户信息不能为空");
            return;
        }
        // Order is e-mail format, then code, then password format, then match; for example, a bad
        // e-mail together with mismatched passwords reports only the e-mail.
        if (!Validator.isEmail(email)) {
            activity.showToast("请输入正确的邮箱");
        } else if (!Validator.endsWithFourDigits(code)) {
            activity.showToast("请输入正确的验证码");
        } else if (!Validator.isValidPassword(pwd1)) {
            activity.showToast("密码格式错误");
        } else if (!pwd1.equals(pwd2)) {
            activity.showToast("请输入相同的支付密码");
        } else {
            SDKFindPayPasswordActivity.findPayPassword(activity, email, uuid, code, pwd1);
        }
    }
}
