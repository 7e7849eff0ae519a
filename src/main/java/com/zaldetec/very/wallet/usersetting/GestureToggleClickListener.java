/*
 * Closes GesturePwdActivity on click and, depending on the mode the activity was started with,
 * first rewrites the user's GestureOpen flag.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.GesturePrefs;

final class GestureToggleClickListener implements View.OnClickListener {
   final GesturePwdActivity activity;


   GestureToggleClickListener(GesturePwdActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // GestureSwitchClickListener opens mode 1 when switching the lock on, so leaving mode 1
      // writes false; GestureModifyClickListener opens mode 4, and leaving it writes true; any
      // other mode only finishes.
      if(this.activity.mode == 1) {
         GesturePrefs.putBoolean(this.activity, (new StringBuilder(String.valueOf(this.activity.uuid))).append("GestureOpen").toString(), Boolean.valueOf(false));
      } else if(this.activity.mode == 4) {
         GesturePrefs.putBoolean(this.activity, (new StringBuilder(String.valueOf(this.activity.uuid))).append("GestureOpen").toString(), Boolean.valueOf(true));
      }

      this.activity.finish();
   }
}
