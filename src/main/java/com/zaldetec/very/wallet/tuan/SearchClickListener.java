/*
 * Opens SearchActivity for a result with request code 100, using the static currentActivity as the
 * intent's context.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Intent;
import android.view.View;

final class SearchClickListener
  implements View.OnClickListener
{
  final TuanListActivity activity;
  
  SearchClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(TuanListActivity.currentActivity, SearchActivity.class);
    // The launch goes through the activity, so its result callback receives the search result.
    this.activity.startActivityForResult(localIntent, 100);
  }
}
