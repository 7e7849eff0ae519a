/*
 * Flips the new and confirm password fields of FindPayPasswordActivity between hidden and shown
 * text, keeping passwordVisible and the check icon in step with the fields.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * 密码明文/密文切换
 */
final class FindPayPasswordVisibilityToggle implements View.OnClickListener {
   final FindPayPasswordActivity activity;

   FindPayPasswordVisibilityToggle(FindPayPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // passwordVisible holds the current state, so each click inverts it, and both fields get the
      // same input type.
      if(this.activity.passwordVisible) {
         this.activity.passwordVisible = false;
         this.activity.showPasswordCheck.setImageResource(R.drawable.icon_nocheck);
         // 模式改为【文本-密文显示】
         this.activity.newPasswordInput.setInputType(129);
         // 129 is InputType.TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128); 145 below
         // uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144) instead.
         this.activity.confirmPasswordInput.setInputType(129);
      } else {
         this.activity.passwordVisible = true;
         this.activity.showPasswordCheck.setImageResource(R.drawable.icon_check);
         // 模式改为【文本-明文显示】
         this.activity.newPasswordInput.setInputType(145);
         this.activity.confirmPasswordInput.setInputType(145);
      }

   }
}
