/*
 * Applies balance-list results on the UI thread. For what 1 it appends the parsed records,
 * replacing them first when a pull-to-refresh is pending, and stops the refresh and load-more
 * indicators. Other codes stop the indicators or show toasts.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.BalanceInfo;

import java.util.List;

final class BalanceListHandler
  extends Handler
{
  final BalanceListActivity activity;
    
  BalanceListHandler(BalanceListActivity activity)
  {
	  this.activity = activity;
  }
  
  public final void handleMessage(Message msg)
  {
    List<BalanceInfo> list;
    switch( msg.what)
    {
    case 1: 
    	 list = (List<BalanceInfo>)msg.obj;  
  	        activity.listView.requestLayout();  
  	        // loading marks a first-page refresh, so old records are cleared before the new page
  	        // is added.
  	        if (activity.loading)  
  	        {  
  	          activity.records.clear();  
  	          activity.loading = false;  
  	          activity.listView.stopRefresh();  
  	        }  
  	        // hasMore is raised by the load-more listener and is not cleared here; only
  	        // stopLoadMore is called.
  	        if (activity.hasMore)  
  	          activity.listView.stopLoadMore();  
  	        activity. records.addAll(list);  
  	        activity.adapter.notifyDataSetChanged();  
       
        break;
      case 0:
    	activity.listView.stopRefresh(); 
        activity.listView.stopLoadMore();
        activity.showToast("已经到最后一页了");
        break;
      case 202:
    	activity.showToast(msg.obj.toString());
        break;
      case 203:
    	activity.showToast(msg.obj.toString());
        break;
      case 2:
    	activity.adapter.notifyDataSetChanged();
        activity.listView.stopLoadMore();
        break;
    }
  }
}
