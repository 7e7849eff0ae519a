/*
 * Flips the original, new and confirm password fields of ModifyLoginPasswordActivity between
 * hidden and shown text, using passwordChanged as the current visibility state.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * 密码明文/密文切换
 */
final class ModifyPasswordVisibilityToggle implements View.OnClickListener {
   final ModifyLoginPasswordActivity activity;

   ModifyPasswordVisibilityToggle(ModifyLoginPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // A true passwordChanged means the fields are shown, so a click hides them; all three fields
      // get the same input type, and the check icon follows.
      if(this.activity.passwordChanged) {
         this.activity.passwordChanged = false;
         this.activity.checkImage.setImageResource(R.drawable.icon_nocheck);
         // 模式改为【文本-密文显示】
         this.activity.originalPassword.setInputType(129);
         this.activity.newPassword.setInputType(129);
         this.activity.confirmPassword.setInputType(129);
      } else {
         this.activity.passwordChanged = true;
         this.activity.checkImage.setImageResource(R.drawable.icon_check);
         // 模式改为【文本-明文显示】
         this.activity.originalPassword.setInputType(145);
         this.activity.newPassword.setInputType(145);
         this.activity.confirmPassword.setInputType(145);
      }

   }
}
