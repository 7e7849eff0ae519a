/*
 * Parses the JSON replies of three requests, told apart by the code passed with each reply: 1042
 * is a deal list, 1043 is categories and 1044 is districts. Each result goes to the activity's
 * handler as a Message whose what tells TuanListHandler which update to apply. A null reply, or
 * any exception while parsing, becomes message 0 with a network error text. A reply whose res is
 * not "200" carries its msg text instead. The deal branch also writes the activity's selectedIndex
 * and rebuilds parentArea, the entry AreaPopupWindow shows first. The category branch writes
 * regionList directly.
 */
package com.zaldetec.very.wallet.tuan;

import android.os.Message;

import com.zaldetec.very.wallet.entity.TuanChildArea;
import com.zaldetec.very.wallet.entity.TuanInfo;
import com.zaldetec.very.wallet.entity.TuanParentArea;
import com.zaldetec.very.wallet.entity.TuanSelectInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TuanDataCallback
  implements ResponseCallback
{
  final TuanListActivity activity;
  
  TuanDataCallback(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onResponse(String paramString, int paramInt)
  {
    switch (paramInt)
    {
    case 1042: 
      // A null body is treated as a failed connection and reported as message 0, the same code
      // used for parse errors.
      if (paramString == null)
      {
        Message localMessage = new Message();
        localMessage.what = 0;
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      try
      {
        String logText = "list-" + paramString;
        JSONObject localJSONObject = new JSONObject(paramString);
        // getString throws when res or msg is missing, and the catch below then reports a network
        // error. The opt calls further down return defaults instead of throwing.
        String str = localJSONObject.getString("res");
        String msg = localJSONObject.getString("msg");
        Message localMessage = new Message();
        List localList = new ArrayList();
        if (str.equals("200"))
        {
          // optJSONObject returns null for a missing extra, and the next line then throws into the
          // catch. So a "200" reply without extra also ends as message 0.
          JSONObject extra = localJSONObject.optJSONObject("extra");
          // The total_page value is stored in the activity's selectedIndex field.
          this.activity.selectedIndex = extra.optInt("total_page");
          JSONArray listArray = extra.optJSONArray("list");
          for (int i = 0; i < listArray.length(); i++)
          {
            JSONObject item = listArray.optJSONObject(i);
            TuanInfo localTuanInfo = new TuanInfo();
            localTuanInfo.title = item.optString("title");
            localTuanInfo.description = item.optString("description");
            // Missing numeric fields become 0 and missing strings become empty, so a partial item
            // still yields a TuanInfo.
            localTuanInfo.list_price = item.optInt("list_price");
            localTuanInfo.current_price = item.optInt("current_price");
            localTuanInfo.distance = item.optInt("distance");
            localTuanInfo.s_image_url = item.optString("s_image_url");
            localTuanInfo.deal_h5_url = item.optString("deal_h5_url");
            localTuanInfo.purchase_count = item.optInt("purchase_count");
            localList.add(localTuanInfo);
          }
          // The distance array becomes the children of a parentArea built here. Each child takes
          // the item's id string as neighbor_name and a fixed neighbor_num of "0".
          JSONArray distanceArray = extra.optJSONArray("distance");
          // parentArea is replaced on every successful deal reply, load-more pages included,
          // before the message is sent.
          this.activity.parentArea = new TuanParentArea();
          this.activity.parentArea.district_name = "附近";
          this.activity.parentArea.district_num = "0";
          List childList = new ArrayList();
          for (int i = 0; i < distanceArray.length(); i++)
          {
            TuanChildArea localTuanChildArea = new TuanChildArea();
            localTuanChildArea.neighbor_name = distanceArray.optJSONObject(i).optString("id");
            localTuanChildArea.neighbor_num = "0";
            childList.add(localTuanChildArea);
          }
          this.activity.parentArea.child_list = childList;
          // loadingMore chooses the code, and both codes carry the same parsed list. For example,
          // after a refresh sets loadingMore, a reply with 10 items goes out as what 2 and
          // TuanListHandler appends them after the rows already shown. Without loadingMore it
          // would be what 1 and replace them.
          if (this.activity.loadingMore)
          {
            localMessage.obj = localList;
            localMessage.what = 2;
          }
          else
          {
            localMessage.obj = localList;
            localMessage.what = 1;
          }
        }
        else
        {
          // A non-"200" deal reply shows the server's msg through message 0. Message 0 also ends a
          // pending load-more.
          localMessage.obj = ("" + msg);
          localMessage.what = 0;
        }
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        Message localMessage = new Message();
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        localMessage.what = 0;
        this.activity.handler.sendMessage(localMessage);
        break;
      }
    case 1043: 
      if (paramString == null)
      {
        Message localMessage = new Message();
        localMessage.what = 0;
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      try
      {
        JSONObject localJSONObject = new JSONObject(paramString);
        String logText = "-category--" + localJSONObject;
        String str = localJSONObject.getString("res");
        String msg = localJSONObject.getString("msg");
        Message localMessage = new Message();
        if (str.equals("200"))
        {
          JSONObject extra = localJSONObject.optJSONObject("extra");
          // The first two rows of regionList are an all-categories entry and the top category, and
          // both take category_num. Only the subcategories travel in the message.
          this.activity.regionList.clear();
          TuanSelectInfo allInfo = new TuanSelectInfo();
          allInfo.name = "全部分类";
          allInfo.number = extra.optString("category_num");
          this.activity.regionList.add(allInfo);
          TuanSelectInfo categoryInfo = new TuanSelectInfo();
          categoryInfo.name = extra.optString("category_name");
          categoryInfo.number = extra.optString("category_num");
          this.activity.regionList.add(categoryInfo);
          JSONArray subArray = extra.optJSONArray("subcategories");
          List localList = new ArrayList();
          // A missing subcategories array makes optJSONArray return null, so length() throws and
          // the catch reports message 0.
          for (int i = 0; i < subArray.length(); i++)
          {
            JSONObject item = subArray.optJSONObject(i);
            TuanSelectInfo localTuanSelectInfo = new TuanSelectInfo();
            localTuanSelectInfo.name = item.optString("sub_name");
            localTuanSelectInfo.number = item.optString("sub_num");
            localList.add(localTuanSelectInfo);
          }
          localMessage.obj = localList;
          // Message 100 is copied into categoryList and sets areaLoaded, which the food tab
          // checks.
          localMessage.what = 100;
        }
        else
        {
          localMessage.obj = msg;
          // Code 10 clears categoryList and sets areaLoaded to false.
          localMessage.what = 10;
        }
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        Message localMessage = new Message();
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        localMessage.what = 0;
        this.activity.handler.sendMessage(localMessage);
        break;
      }
    case 1044: 
      if (paramString == null)
      {
        Message localMessage = new Message();
        localMessage.what = 0;
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      try
      {
        String logText = "-range--" + paramString;
        JSONObject localJSONObject = new JSONObject(paramString);
        String str = localJSONObject.getString("res");
        String msg = localJSONObject.getString("msg");
        Message localMessage = new Message();
        if (str.equals("200"))
        {
          JSONObject extra = localJSONObject.optJSONObject("extra");
          List localList = new ArrayList();
          JSONArray localJSONArray1 = extra.optJSONArray("districts");
          for (int i = 0; i < localJSONArray1.length(); i++)
          {
            // getJSONObject throws on a non-object entry, which ends the whole reply in the catch
            // instead of skipping that district.
            JSONObject districtObject = localJSONArray1.getJSONObject(i);
            TuanParentArea localTuanParentArea = new TuanParentArea();
            localTuanParentArea.district_name = districtObject.optString("district_name");
            localTuanParentArea.district_num = districtObject.optString("district_num");
            List localArrayList = new ArrayList();
            // Each district's neighborhoods become its child_list, the rows the right-hand list
            // shows after that district is tapped.
            JSONArray localJSONArray2 = districtObject.optJSONArray("neighborhoods");
            for (int j = 0; j < localJSONArray2.length(); j++)
            {
              JSONObject neighborObject = localJSONArray2.getJSONObject(j);
              TuanChildArea localTuanChildArea = new TuanChildArea();
              localTuanChildArea.neighbor_name = neighborObject.optString("neighbor_name");
              localTuanChildArea.neighbor_num = neighborObject.optString("neighbor_num");
              localArrayList.add(localTuanChildArea);
            }
            localTuanParentArea.child_list = localArrayList;
            localList.add(localTuanParentArea);
          }
          localMessage.obj = localList;
          // Message 200 carries the districts. TuanListHandler stores them in parentAreaList, sets
          // categoryLoaded and makes the city tab clickable.
          localMessage.what = 200;
        }
        else
        {
          localMessage.obj = msg;
          // Code 20 clears parentAreaList and sets categoryLoaded to false.
          localMessage.what = 20;
        }
        this.activity.handler.sendMessage(localMessage);
        break;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        Message localMessage = new Message();
        localMessage.obj = "网络连接失败，请检查你的网络连接";
        localMessage.what = 0;
        this.activity.handler.sendMessage(localMessage);
        break;
      }
    // Any other request code is ignored and sends no message.
    default: 
      break;
    }
  }
}
