/*
 * Applies the messages sent by TuanDataCallback to the activity's lists, flags and views on this
 * handler's thread. Codes 1 and 2 replace or append deals, 100 and 200 store categories and
 * districts and mark them loaded, 10 and 20 clear them and mark them not loaded, and 0 shows an
 * error text. Every handled code dismisses loadingDialog when one exists.
 */
package com.zaldetec.very.wallet.tuan;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class TuanListHandler
  extends Handler
{
  final TuanListActivity activity;
  
  TuanListHandler(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0: 
      // The error path also ends a pending load-more and clears loadingMore, so the next deal
      // reply is again treated as a first page.
      this.activity.listView.onLoadMoreComplete();
      this.activity.loadingMore = false;
      this.activity.showToast(paramMessage.obj.toString());
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    case 1: 
      // A first page replaces tuanList and scrolls to the top. loadingMore needs no reset here
      // because code 1 is only sent while it is false.
      this.activity.tuanList.clear();
      this.activity.tuanList.addAll((List)paramMessage.obj);
      this.activity.listAdapter.notifyDataSetChanged();
      this.activity.listView.setSelection(0);
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    case 2: 
      // An appended page keeps the scroll position. loadingMore is cleared so a later reply is
      // taken as a first page unless a refresh sets it again.
      this.activity.listView.onLoadMoreComplete();
      this.activity.loadingMore = false;
      this.activity.tuanList.addAll((List)paramMessage.obj);
      this.activity.listAdapter.notifyDataSetChanged();
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    case 10: 
      // Code 10 follows a failed category reply and clears areaLoaded, the flag
      // FoodTabClickListener checks.
      this.activity.areaLoaded = false;
      this.activity.categoryList.clear();
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    case 20: 
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      // Code 20 follows a failed district reply and clears categoryLoaded, the flag
      // CityTabClickListener checks.
      this.activity.categoryLoaded = false;
      this.activity.parentAreaList.clear();
      break;
    case 100: 
      this.activity.categoryList.clear();
      this.activity.categoryList.addAll((List)paramMessage.obj);
      this.activity.areaLoaded = true;
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    case 200: 
      // The city tab is made clickable only here, once the districts have arrived.
      this.activity.cityView.setClickable(true);
      this.activity.parentAreaList.clear();
      this.activity.parentAreaList.addAll((List)paramMessage.obj);
      this.activity.categoryLoaded = true;
      if (this.activity.loadingDialog != null) {
        this.activity.loadingDialog.dismiss();
      }
      break;
    default: 
      break;
    }
  }
}
