/*
 * Validates the registration form on submit and, if every check passes, stores the phone and
 * password on the activity and sends the register request; the first failing check shows its toast
 * and stops.
 */
package com.zaldetec.very.wallet;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class RegisterSubmitListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.activity.phoneInput.getText().toString().trim();
        String trim2 = this.activity.verifyCodeInput.getText().toString().trim();
        String trim3 = this.activity.passwordInput.getText().toString().trim();
        String trim4 = this.activity.confirmPasswordInput.getText().toString().trim();
        this.activity.accountInput.getText().toString().trim();
        // Checks run in a fixed order: all four fields non-empty, phone format, passwords equal,
        // password rules, then agreement, so the user sees only the earliest problem.
        if (TextUtils.isEmpty(trim2) || TextUtils.isEmpty(trim3) || TextUtils.isEmpty(trim4) || TextUtils.isEmpty(trim)) {
            this.activity.showToast("用户信息不能为空");
        } else if (!Validator.isMobileNumber(trim)) {
            this.activity.showToast("手机号码格式错误");
        } else if (!trim3.equals(trim4)) {
            this.activity.showToast("请输入相同的密码");
        } else if (trim3.length() < 8 || trim3.length() > 20 || !Validator.isValidPassword(trim3)) {
            this.activity.showToast("密码格式错误");
        } else if (!this.activity.agreedToTerms) {
            this.activity.showToast("请阅读并同意非常钱包服务协议");
        } else {
            // Saved so RegisterHandler can log in with the same values once registration succeeds;
            // register takes password, verify code and phone in that order.
            this.activity.pendingPhone = trim;
            this.activity.pendingPassword = trim3;
            RegisterActivity.register(this.activity, trim3, trim2, trim);
        }
    }
}
