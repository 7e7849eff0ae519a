/*
 * Listens to the first drawing of a new gesture: onSuccess does nothing, and onFailure checks the
 * pattern's length before moving on to a second drawing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.widget.Toast;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.view.OnPatternListener;

final class GesturePwdDrawCallback implements OnPatternListener {
   final GesturePwdActivity activity;

   GesturePwdDrawCallback(GesturePwdActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess() {}

   @Override
   public final void onFailure() {
      char[] points = MyApplication.newGesturePattern.toCharArray();
      // Length is counted in chars of newGesturePattern, so a length of 2 asks for a redraw, while
      // 4 sets gestureLockActive and opens mode 2.
      if(points.length < 3) {
         Toast.makeText(this.activity, "密码至少三位数，请重新绘制", Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(this.activity, "请再次绘制", Toast.LENGTH_SHORT).show();
         MyApplication.gestureLockActive = true;
         GesturePwdActivity.start(this.activity, 2);
      }

   }
}
