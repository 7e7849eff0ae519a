/*
 * Handles the check-update button on AboutActivity by showing a progress toast, then asking for
 * version info with the activity's current versionCode.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class CheckUpdateClickListener implements View.OnClickListener {
   final AboutActivity activity;


   CheckUpdateClickListener(AboutActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showToast("正在检测更新...");
      AboutActivity.requestVersionInfo(this.activity, this.activity.versionCode);
   }
}
