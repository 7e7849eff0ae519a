/*
 * Logs the user out from GesturePwdActivity by clearing the login flag and all gesture data,
 * resetting the lock and sending the user to LoginActivity, while keeping the stored phone number.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class LogoutClickListener implements View.OnClickListener {
   final GesturePwdActivity activity;


   LogoutClickListener(GesturePwdActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PennyPrefs.putBoolean(this.activity, "user_islogin", Boolean.valueOf(false));
      // The number is read before GesturePrefs.clear and written back afterwards, so it survives
      // whatever the clear removes.
      String telephone = PennyPrefs.getString(GesturePwdActivity.currentActivity, "user_telephone", "");
      GesturePrefs.clear(this.activity);
      MyApplication.gestureLockActive = false;
      this.activity.showToast("正在退出，请重新登录并设置手势密码");
      // 保留手机号以便重新登录
      PennyPrefs.putString(this.activity, "user_telephone", telephone);
      LoginActivity.start(this.activity);
      this.activity.finish();
   }
}
