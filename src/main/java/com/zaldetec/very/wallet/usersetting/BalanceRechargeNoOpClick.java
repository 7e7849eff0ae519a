/*
 * Click listener for BalanceRechargeActivity that does nothing on tap; it only holds the activity
 * reference.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class BalanceRechargeNoOpClick
  implements View.OnClickListener
{
  final BalanceRechargeActivity activity;
  
  BalanceRechargeNoOpClick(BalanceRechargeActivity rechargeActivity)
  {
	  activity = rechargeActivity;
  }
  
  public final void onClick(View view) {}
}
