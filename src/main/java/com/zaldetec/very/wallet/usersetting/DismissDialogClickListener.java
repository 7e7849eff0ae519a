/*
 * A click handler that only dismisses the AlertDialog it was given; unlike
 * LogoutConfirmClickListener, it neither logs the user out nor finishes
 * ModifyLoginPasswordActivity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
   final ModifyLoginPasswordActivity activity;
   private final AlertDialog dialog;


   DismissDialogClickListener(ModifyLoginPasswordActivity activity, AlertDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
