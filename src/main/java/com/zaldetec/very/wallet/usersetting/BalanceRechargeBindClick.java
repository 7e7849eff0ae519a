/*
 * Decides which popup a recharge tap opens: the no-pay-password prompt when the stored
 * user_pay_bind_tel value is "0", otherwise the recharge amount popup anchored at alipayLayout.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class BalanceRechargeBindClick
  implements View.OnClickListener
{
  final BalanceRechargeActivity activity;
  
  BalanceRechargeBindClick(BalanceRechargeActivity rechargeActivity)
  {
	  activity = rechargeActivity;
  }
  
  public final void onClick(View view)
  {
	  String uuid = PennyPrefs.getString(BalanceRechargeActivity.currentActivity, "user_pay_bind_tel", "");
	    if (uuid.equals("0")) {
	      // Any existing shared popup reference is cleared before the prompt is shown.
	      if (PayPromptPopup.popupWindow != null) {
	    	  PayPromptPopup.popupWindow = null;
	      }
	      PayPromptPopup.showNoPayPasswordPrompt(activity, activity.alipayLayout);
	    } else {
	    	activity.showRechargePopup(activity, activity.alipayLayout);
	    }
  }
}
