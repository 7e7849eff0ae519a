/*
 * Toggles the gesture lock on GestureSwitchActivity, keeping gestureOpen, the switch icon, the
 * modify row and the per-user flags in GesturePrefs in step. Turning it off writes false to both
 * the GestureOpen and hasGesture keys. Turning it on writes GestureOpen true and opens
 * GesturePwdActivity in mode 1 to draw a pattern.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.util.GesturePrefs;

final class GestureSwitchClickListener implements View.OnClickListener {
   final GestureSwitchActivity activity;


   GestureSwitchClickListener(GestureSwitchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if(this.activity.gestureOpen) {
         this.activity.gestureOpen = false;
         this.activity.switchIcon.setImageResource(R.drawable.icon_switch_close);
         // Keys are the uuid with a suffix appended; for example, uuid "u1" gives "u1GestureOpen"
         // and "u1hasGesture".
         StringBuilder openKey = (new StringBuilder(String.valueOf(this.activity.uuid))).append("GestureOpen");
         GesturePrefs.putBoolean(this.activity, openKey.toString(), Boolean.valueOf(false));
         // INVISIBLE keeps the modify row's space in the layout.
         this.activity.gestureSetRow.setVisibility(View.INVISIBLE);
         StringBuilder hasGestureKey = (new StringBuilder(String.valueOf(this.activity.uuid))).append("hasGesture");
         GesturePrefs.putBoolean(GestureSwitchActivity.currentActivity, hasGestureKey.toString(), Boolean.valueOf(false));
      } else {
         this.activity.gestureOpen = true;
         this.activity.switchIcon.setImageResource(R.drawable.icon_switch_open);
         // hasGesture is not set to true here; GesturePwdSetupCallback writes it only after a
         // pattern is confirmed.
         StringBuilder openKey = (new StringBuilder(String.valueOf(this.activity.uuid))).append("GestureOpen");
         GesturePrefs.putBoolean(this.activity, openKey.toString(), Boolean.valueOf(true));
         this.activity.gestureSetRow.setVisibility(View.VISIBLE);
         GesturePwdActivity.start(GestureSwitchActivity.currentActivity, 1);
      }

   }
}
