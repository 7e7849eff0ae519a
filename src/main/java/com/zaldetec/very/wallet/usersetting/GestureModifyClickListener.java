/*
 * On click, starts GesturePwdActivity in mode 4 with GestureSwitchActivity's static
 * currentActivity as the context; GestureToggleClickListener writes GestureOpen back to true when
 * a mode 4 screen is left.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class GestureModifyClickListener implements View.OnClickListener {
   final GestureSwitchActivity activity;


   GestureModifyClickListener(GestureSwitchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      GesturePwdActivity.start(GestureSwitchActivity.currentActivity, 4);
   }
}
