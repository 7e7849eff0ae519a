/*
 * Checks a drawn gesture against the stored one for GesturePwdActivity. A match releases the lock
 * and closes the screen. A miss counts minPoints down, and a miss with minPoints already at 0 logs
 * the user out, clears all gesture data and opens LoginActivity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.widget.Toast;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.OnPatternListener;

final class GesturePwdVerifyCallback implements OnPatternListener {
   final GesturePwdActivity activity;

   GesturePwdVerifyCallback(GesturePwdActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess() {
      Toast.makeText(this.activity, "欢迎回来", Toast.LENGTH_SHORT).show();
      MyApplication.gestureLockActive = false;
      this.activity.finish();
   }

   @Override
   public final void onFailure() {
      if(this.activity.minPoints == 0) {
         this.activity.headDesc.setText("密码错误，请重新设置手势密码");
         PennyPrefs.putBoolean(this.activity, "user_islogin", Boolean.valueOf(false));
         GesturePrefs.clear(this.activity);
         MyApplication.gestureLockActive = false;
         this.activity.showToast("请重新登录设置手势密码");
         LoginActivity.start(this.activity);
         this.activity.finish();
      } else {
         // The post-decrement shows the count before lowering it: with minPoints 2 the text says 2
         // and minPoints becomes 1, then 1 and 0, so starting from 2 the third further miss logs
         // out.
         this.activity.headDesc.setText("密码错误，还可以绘制" + this.activity.minPoints-- + "次");
         this.activity.headDesc.setTextColor(this.activity.getResources().getColor(R.color.red));
         MyApplication.gestureLockActive = true;
      }

   }
}
