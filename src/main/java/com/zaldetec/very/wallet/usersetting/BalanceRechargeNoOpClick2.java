/*
 * A second do-nothing click listener for BalanceRechargeActivity; onClick ignores the view.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class BalanceRechargeNoOpClick2
  implements View.OnClickListener
{
  final BalanceRechargeActivity activity;
  
  BalanceRechargeNoOpClick2(BalanceRechargeActivity rechargeActivity)
  {
	  activity = rechargeActivity;
  }
  
  public final void onClick(View view) {}
}
