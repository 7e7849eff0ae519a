/*
 * Routes messages to the controller activity. For what 0 it shows the message object as a toast,
 * broadcasts a cancel and finishes. For what 1 it continues to the next activity only when the
 * object's text is "1"; otherwise it toasts, cancels and finishes. Other codes do nothing.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

final class SDKControllerHandler extends Handler {
final SDKControllerActivity activity;
SDKControllerHandler(SDKControllerActivity activity_) {
	this.activity = activity_;
}
    
  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 0:
        // Both cases call toString on obj, so it must be non-null.
        activity.showToast(message.obj.toString());
        SdkUtils.sendCancelBroadcast(SDKControllerActivity.currentActivity);
        activity.finish();
        break;
      case 1:
        if (message.obj.toString().equals("1")) {
           SDKControllerActivity.toNextActivity(activity);
        } else {
            activity.showToast("商家的数据检验不合法");
          SdkUtils.sendCancelBroadcast(SDKControllerActivity.currentActivity);
          activity.finish();
        }
        break;
    }
  }
}
