/*
 * Validates ModifyLoginPasswordActivity's form and starts one of two requests. When
 * MyApplication.mustChangeLoginPassword is "1", only the new and confirm fields are checked and
 * setLoginPassword is called; otherwise the original password is also required and
 * updateLoginPassword is called. Every failed check shows a toast and sends nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

/**
 * 提交修改登录密码
 */
final class SubmitModifyPasswordClickListener implements View.OnClickListener {
   final ModifyLoginPasswordActivity activity;

   SubmitModifyPasswordClickListener(ModifyLoginPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String uuid = PennyPrefs.getString(ModifyLoginPasswordActivity.currentActivity, "user_uuid", "");
      String originalPwd = this.activity.originalPassword.getText().toString().trim();
      String newPwd = this.activity.newPassword.getText().toString().trim();
      String confirmPwd = this.activity.confirmPassword.getText().toString().trim();
      // "1" 时无需输入原密码
      if(MyApplication.mustChangeLoginPassword.equals("1")) {
         // An empty original-password field is accepted in this branch, and a missing stored uuid
         // gives the same empty-field toast as blank inputs.
         if(!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            if(Validator.isValidPassword(newPwd) && Validator.isValidPassword(confirmPwd)) {
               if(!newPwd.equals(confirmPwd)) {
                  this.activity.showToast("请输入相同的密码");
               } else {
                  ModifyLoginPasswordActivity.setLoginPassword(this.activity, uuid, newPwd);
               }
            } else {
               this.activity.showToast("密码格式错误");
            }
         } else {
            this.activity.showToast("信息不能为空");
         }
      } else if(!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(originalPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
         // Check order decides the toast: format, then new against confirm, then new against
         // original, so a confirm that differs gets the mismatch toast even when the new password
         // equals the original.
         if(Validator.isValidPassword(newPwd) && Validator.isValidPassword(originalPwd) && Validator.isValidPassword(confirmPwd)) {
            if(!newPwd.equals(confirmPwd)) {
               this.activity.showToast("请输入相同的密码");
            } else if(originalPwd.equals(newPwd)) {
               this.activity.showToast("新密码与登录密码相同");
            } else {
               // 修改登录密码
               ModifyLoginPasswordActivity.updateLoginPassword(this.activity, uuid, originalPwd, newPwd);
            }
         } else {
            this.activity.showToast("密码格式错误");
         }
      } else {
         this.activity.showToast("信息不能为空");
      }

   }
}
