/*
 * Completes gesture setup for GesturePwdActivity. On success it stores the pattern and a
 * hasGesture flag in GesturePrefs; on failure it marks the gesture as not open. Both paths clear
 * MyApplication.gestureLockActive and finish the activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.widget.Toast;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.OnPatternListener;

final class GesturePwdSetupCallback implements OnPatternListener {
   final GesturePwdActivity activity;


   GesturePwdSetupCallback(GesturePwdActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess() {
      Toast.makeText(this.activity, "设置成功", Toast.LENGTH_SHORT).show();
      String uuid = PennyPrefs.getString(this.activity, "user_uuid", "");
      // The pattern is stored under the bare uuid as its key, and the flag under the uuid plus
      // "hasGesture"; for uuid "u1" the keys are "u1" and "u1hasGesture".
      GesturePrefs.putString(this.activity, uuid, MyApplication.newGesturePattern);
      GesturePrefs.putBoolean(this.activity, (new StringBuilder(String.valueOf(uuid))).append("hasGesture").toString(), Boolean.valueOf(true));
      MyApplication.gestureLockActive = false;
      this.activity.finish();
   }

   @Override
   public final void onFailure() {
      Toast.makeText(this.activity, "设置失败，两次密码不同，请重新设置", Toast.LENGTH_SHORT).show();
      MyApplication.gestureLockActive = false;
      // The open flag is keyed by the activity's uuid, whereas onSuccess reads the uuid from
      // PennyPrefs.
      GesturePrefs.putBoolean(this.activity, (new StringBuilder(String.valueOf(this.activity.uuid))).append("GestureOpen").toString(), Boolean.valueOf(false));
      this.activity.finish();
   }
}
