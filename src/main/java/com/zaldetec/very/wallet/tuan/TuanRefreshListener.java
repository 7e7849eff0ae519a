package com.zaldetec.very.wallet.tuan;

import com.zaldetec.very.wallet.view.OnRefreshListener;

/**
 * The list view's refresh callback fetches the next page for the current city.
 */
final class TuanRefreshListener
  implements OnRefreshListener
{
  final TuanListActivity activity;
  
  TuanRefreshListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onRefresh()
  {
    // Set before loading so the reply is appended, not a replacement.
    this.activity.loadingMore = true;
    this.activity.loadTuans(this.activity.cityName);
  }
}
