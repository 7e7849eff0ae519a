/*
 * Opens TuanPayActivity for a tapped deal row, passing that deal's deal_h5_url as the payUrl
 * extra.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanInfo;

final class TuanItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TuanListActivity activity;
  
  TuanItemClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // For example, tapping the first deal row arrives as position 1 and reads tuanList index 0.
    Intent localIntent = new Intent();
    // The static currentActivity on TuanListActivity serves as the intent's context.
    localIntent.setClass(TuanListActivity.currentActivity, TuanPayActivity.class);
    // the list has a header row, so positions are shifted by one
    localIntent.putExtra("payUrl", ((TuanInfo)this.activity.tuanList.get(paramInt - 1)).deal_h5_url);
    this.activity.startActivity(localIntent);
  }
}
