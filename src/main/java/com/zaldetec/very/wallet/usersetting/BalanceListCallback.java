/*
 * Turns responses for BalanceListActivity into Messages for its responseHandler. For id 1028, a
 * null body or any exception becomes what 0 with a network-failure text. Res 200 maps each item of
 * extra into a BalanceInfo, 203 and 202 adjust paging, and any other res ends loading and paging.
 * Other ids are forwarded with only what set.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.entity.BalanceInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class BalanceListCallback
  implements ResponseCallback
{
  final BalanceListActivity activity;
  
  BalanceListCallback(BalanceListActivity listActivity)
  {
	  activity = listActivity;
  }
  
  public final void onResponse(String ret, int what)
  {
    switch (what) {
    case 1028: 
	    if (ret == null) {
	      Message errorMessage = new Message();
	      errorMessage.what = 0;
	      errorMessage.obj = "网络连接失败，请检查你的网络连接";
	      activity.responseHandler.sendMessage(errorMessage);
	    } else {
	    	
	    	try {
		    	
	    		ret.toString();
		    	
		    	  JSONObject json = new JSONObject(ret);
			      String code = json.optString("res");
			      String msg = json.optString("msg");

		    	
		      Message message = new Message();
		      List<BalanceInfo> list = new ArrayList<BalanceInfo>(); 
		      	
		      if (code.equals("200")) {
					
			    	JSONArray array = json.optJSONArray("extra"); 

					SimpleDateFormat f=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
					Calendar c = Calendar.getInstance();  
					// If extra is absent, optJSONArray yields null, so the exception falls to the
					// catch and the user sees the network-failure text.
					for (int i = 0 ; i < array.length(); i++) {
						BalanceInfo info = new BalanceInfo();  
						JSONObject item = array.getJSONObject(i);
						 
						info.setRun_sn(item.optString("run_sn"));
						info.setInc_or_dec(item.optString("inc_or_dec"));
						info.setChange_type(item.optString("change_type"));
						info.setChange_desc(item.optString("change_desc"));
						info.setChange_time(item.optString("change_time"));
						 
						// change_time must match yyyy-MM-dd HH:mm:ss; one unparseable entry aborts
						// the whole page through the catch.
						c.setTime( f.parse( item.optString("change_time") ) );
						int yearInt = c.get(Calendar.YEAR);
						String minute = null;
						// Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
						int monthInt = c.get(Calendar.MONTH)+1;
						
						int dayInt = c.get(Calendar.DAY_OF_MONTH);
						
						int hourInt = c.get(Calendar.HOUR_OF_DAY);
						
						int minuteInt = c.get(Calendar.MINUTE);
						// Minutes are padded to two digits but hours are not: 9 h 7 min gives
						// 9:07, and 14 h 30 min gives 14:30.
						if(minuteInt< 10){
							minute = "0"+minuteInt;
						} else{
							minute = String.valueOf(minuteInt);
						}
						
						// Stored as Calendar's raw value, SUNDAY = 1 through SATURDAY = 7.
						int weekInt = c.get(Calendar.DAY_OF_WEEK);
						
						info.setYear(yearInt);
						info.setMonth(monthInt);
						info.setDay(dayInt+"");
						info.setWeek(weekInt);
						info.setHour(hourInt+":"+minute);
						info.setAmount_change(item.optString("amount_change"));
						info.setAmount_old(item.optString("amount_old"));
						
						list.add(info);
						
					}

	        message.obj = list;
	        message.what = 1;
		      }
		      else if (code.equals("203")) {
		    	// 203 resets paging to page 1.
		    	activity.page = 1;
		        message.obj = msg;
		        message.what = 203;
		      }
		      else if (code.equals("202")) {
		    	// Undoes the load-more increment, never dropping below page 1.
		    	if (activity.page>1)  
		  	        activity.page -= 1;  
		        message.obj = " 系统繁忙，请稍后重试";
		        message.what = 202;
		      } else {
		        // Clearing both flags ends refresh and load-more state; the handler then shows the
		        // last-page toast for what 0.
		        activity.loading = false;
		        activity.hasMore = false;
		        message.obj = msg;
		        message.what = 0;
		      }
		     
		    	activity.responseHandler.sendMessage(message);
		    } catch (Exception e) {
		    	e.printStackTrace();
		    	  Message errorMessage = new Message();
		    	  errorMessage.obj = "网络连接失败，请检查你的网络连接";
			      errorMessage.what = 0;
			      activity.responseHandler.sendMessage(errorMessage);
			      return;
		    }    	  
		  } 
		  return;
    default: 
        Message message = new Message();
        message.what = what;
        activity.responseHandler.sendMessage(message);
        return;
    }
  }
}
