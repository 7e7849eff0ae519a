/*
 * Load-more callback that sets hasMore and fetches the next page for the current user.
 */
package com.zaldetec.very.wallet.usersetting;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.view.OnRefreshListener;

final class BalanceListLoadMoreListener
  implements OnRefreshListener
{
  final BalanceListActivity activity;
  
  BalanceListLoadMoreListener(BalanceListActivity listActivity)
  {
	  activity = listActivity;
  }
  
  public final void onRefresh()
  {
	  activity.hasMore = true;
      // page is incremented before the call, so a list on page 1 requests page 2.
      activity.loadTrades(MyApplication.currentUserUuid, activity.page += 1);

  }
}
