/*
 * Validates FindPayPasswordActivity's reset form and submits the email, stored uuid, code and new
 * password through submitResetPassword. Checks run in a fixed order, and the first failure shows
 * its toast; a missing stored uuid returns without any message.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

/**
 * 提交找回密码
 */
final class SubmitResetClickListener implements View.OnClickListener {
   final FindPayPasswordActivity activity;

   SubmitResetClickListener(FindPayPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String uuid = PennyPrefs.getString(FindPayPasswordActivity.currentActivity, "user_uuid", "");
      if(!TextUtils.isEmpty(uuid)) {
         // The account is the email typed into phoneInput, and it is trimmed so surrounding spaces
         // do not fail isEmail.
         String account = this.activity.phoneInput.getText().toString().trim();
         String verifyCode = this.activity.verifyInput.getText().toString().trim();
         String newPwd = this.activity.newPasswordInput.getText().toString().trim();
         String confirmPwd = this.activity.confirmPasswordInput.getText().toString().trim();
         if(!TextUtils.isEmpty(account) && !TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            // Checks stop at the first failure: email, code, new password format, then match;
            // confirmPwd is never format-checked on its own but must equal newPwd exactly, case
            // included.
            if(!Validator.isEmail(account)) {
               this.activity.showToast("请输入正确的邮箱");
            } else if(!Validator.endsWithFourDigits(verifyCode)) {
               this.activity.showToast("请输入正确的验证码");
            } else if(!Validator.isValidPassword(newPwd)) {
               this.activity.showToast("密码格式错误");
            } else if(!newPwd.equals(confirmPwd)) {
               this.activity.showToast("请输入相同的支付密码");
            } else {
               // 忘记支付密码时，修改支付密码
               FindPayPasswordActivity.submitResetPassword(this.activity, account, uuid, verifyCode, newPwd);
            }
         } else {
            this.activity.showToast("用户信息不能为空");
         }
      }
   }
}
