/*
 * Applies results posted by ModifyLoginPasswordCallback to ModifyLoginPasswordActivity: what 0
 * toasts the text, what 1 closes the screen and toasts, and what 2 logs out and opens
 * LoginActivity without a toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ModifyLoginPasswordHandler extends Handler {
   final ModifyLoginPasswordActivity activity;


   ModifyLoginPasswordHandler(ModifyLoginPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      // This runs before the switch, so the loading indicator is hidden for every message,
      // including a what value not listed.
      ModifyLoginPasswordActivity.dismissLoading();
      switch(message.what) {
      case 0:
         this.activity.showToast(message.obj.toString());
         break;
      case 1:
         this.activity.finish();
         this.activity.showToast(message.obj.toString());
         break;
      case 2:
         // After the password is set, the session is cleared and mustChangeLoginPassword becomes "0",
         // so the next change will ask for the old password.
         PennyPrefs.putBoolean(ModifyLoginPasswordActivity.currentActivity, "user_islogin", Boolean.valueOf(false));
         // Emptying currentUserUuid together with the login flag matches
         // LogoutConfirmClickListener, so both paths leave the same logged-out state.
         MyApplication.currentUserUuid = "";
         MyApplication.mustChangeLoginPassword = "0";
         LoginActivity.start(ModifyLoginPasswordActivity.currentActivity);
         this.activity.finish();
      }

   }
}
