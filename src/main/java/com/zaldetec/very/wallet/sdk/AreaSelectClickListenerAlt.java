/*
 * Hides the keyboard, then either requests the city list through the activity's handler when items
 * is empty, or shows the area picker popup at the bottom of the window, anchored on the next
 * button.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.Gravity;
import android.view.View;

final class AreaSelectClickListenerAlt implements View.OnClickListener {
  final SDKAddBankActivity activity;

  AreaSelectClickListenerAlt(SDKAddBankActivity addBankActivity) {
    activity = addBankActivity;
  }

  @Override
  public final void onClick(View view) {
    SDKAddBankActivity.hideKeyboard(activity);
    if (activity.items.size() == 0) {
      SdkRequests.getCity(activity.currentActivity, new HandlerCallback(activity.handler));
    } else {
      new AreaPickerPopup(activity, activity).showAtLocation(activity.nextButton, Gravity.BOTTOM, 0, 0);
    }
  }
}
