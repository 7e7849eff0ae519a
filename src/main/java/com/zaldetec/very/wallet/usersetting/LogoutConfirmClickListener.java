/*
 * Confirms a logout from ModifyLoginPasswordActivity's dialog: it marks the user logged out,
 * empties MyApplication.currentUserUuid and starts LoginActivity, then closes the dialog and the
 * activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class LogoutConfirmClickListener implements View.OnClickListener {
   final ModifyLoginPasswordActivity activity;
   private final AlertDialog dialog;


   LogoutConfirmClickListener(ModifyLoginPasswordActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PennyPrefs.putBoolean(ModifyLoginPasswordActivity.currentActivity, "user_islogin", Boolean.valueOf(false));
      MyApplication.currentUserUuid = "";
      LoginActivity.start(ModifyLoginPasswordActivity.currentActivity);
      // The dialog is dismissed before finish so it does not outlive its activity's window.
      this.dialog.dismiss();
      this.activity.finish();
   }
}
