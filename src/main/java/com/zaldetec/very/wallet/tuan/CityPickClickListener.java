/*
 * Opens CityListActivity for a result with request code 300, after setting the static
 * MyApplication.cityMode to 2.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;
import com.zaldetec.very.wallet.MyApplication;

final class CityPickClickListener
  implements View.OnClickListener
{
  final TuanListActivity activity;
  
  CityPickClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(TuanListActivity.currentActivity, CityListActivity.class);
    // cityMode is a shared static field. It is set before the launch so the new screen finds it
    // already in place.
    MyApplication.cityMode = 2;
    this.activity.startActivityForResult(localIntent, 300);
  }
}
