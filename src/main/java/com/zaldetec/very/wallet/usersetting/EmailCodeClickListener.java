/*
 * Sends an email verification request for FindPayPasswordActivity once the typed address passes a
 * format check; a bad address only shows a toast and sends nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class EmailCodeClickListener implements View.OnClickListener {
   final FindPayPasswordActivity activity;


   EmailCodeClickListener(FindPayPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // On this screen, phoneInput holds the email address, and it is trimmed so surrounding
      // spaces do not fail isEmail.
      String email = this.activity.phoneInput.getText().toString().trim();
      if(Validator.isEmail(email)) {
         // requestEmailVerify receives only the stored uuid, so the typed address serves only as
         // the gate above.
         String uuid = PennyPrefs.getString(FindPayPasswordActivity.currentActivity, "user_uuid", "");
         // 发送邮箱验证码
         FindPayPasswordActivity.requestEmailVerify(this.activity, uuid);
      } else {
         this.activity.showToast("邮箱格式错误");
      }
   }
}
