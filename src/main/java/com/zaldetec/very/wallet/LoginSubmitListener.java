/*
 * Validates the login form on submit and, only when it passes, hands the trimmed account and
 * password to LoginActivity.requestLogin; each failure shows a toast instead.
 */
package com.zaldetec.very.wallet;

import android.text.TextUtils;
import android.view.View;

import java.util.regex.Pattern;

final class LoginSubmitListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSubmitListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        String trim = this.activity.accountInput.getText().toString().trim();
        String trim2 = this.activity.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim2)) {
            this.activity.showToast("用户信息不能为空");
        } else if (!Pattern.compile("[a-zA-Z\\d+]{1,16}").matcher(trim).matches()) {
            this.activity.showToast("用户名格式错误");
        } else {
            LoginActivity.requestLogin(this.activity, trim, trim2);
        }
    }
}
