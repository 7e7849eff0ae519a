/*
 * Refresh callback: it sets loading so the handler clears the old records, then requests page 1
 * again.
 */
package com.zaldetec.very.wallet.usersetting;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.view.OnCompleteListener;

final class BalanceListRefreshListener
  implements OnCompleteListener
{
  final BalanceListActivity activity;
  
  BalanceListRefreshListener(BalanceListActivity listActivity)
  {
	  activity = listActivity;
  }
  
  public final void onComplete()
  {
	  activity.loading = true;
		// The page field itself is not reset here; only the 203 response branch resets it.
		activity.loadTrades(MyApplication.currentUserUuid, 1);
  }
}
