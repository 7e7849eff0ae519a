/*
 * Turns raw server replies into handler Messages for the card screen and chooses the parse by
 * request code: 1076 rebuilds the local city table, 1077 yields zones, 1078 and 1080 yield card
 * lists, and 1079 only reports status. Each branch reads "res" and "msg", treats "200" as success,
 * and sends one Message that holds a what code and either parsed objects or the server's text. A
 * null response sends a network error text instead. Parse errors are caught and logged, and then
 * no Message is sent.
 */
package com.zaldetec.very.wallet.main;

import android.content.ContentValues;
import android.os.Message;

import com.zaldetec.very.wallet.db.ShopCityDbHelper;
import com.zaldetec.very.wallet.entity.CardZoneInfo;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the activity whose handler, pendingList and database fields the branches write.
 */
final class YouHuiResponseHandler implements ResponseCallback
{
    final YouHuiCardActivity activity;
    
    YouHuiResponseHandler(YouHuiCardActivity activity)
    {
    	this.activity = activity;
    }
	
	/**
	 * Gets the body text, with null treated as a failed connection, and the code the request was
	 * made with; codes outside 1076 to 1080 are ignored.
	 */
	@Override
	public void onResponse(String response, int requestCode) 
	{
		// City list: a null reply gives what 0, success gives what 1 with the server message, and
		// any other res gives what 0.
		if (requestCode == 1076)
        {
            if (response == null)
            {
                // Uses what 0, the same code as a non-200 reply, with the fixed text in obj.
                Message msg = new Message();
                msg.what = 0;
                // A fixed network-failure text that asks the user to check their connection.
                msg.obj = "网络连接失败，请检查你的网络连接";
                activity.handler.sendMessage(msg);
            }
            else
            {
                try
                {
                    JSONObject dataJson = new JSONObject(response);
                    String res = dataJson.optString("res");//获取状态是否成功
                    String message = dataJson.optString("msg");//本次操作反馈

                    Message msg = new Message();
                    // Group keys are read from "extra" in this order; "hot" comes first and its
                    // cities are sorted under "#".
                    String[] letters = {"hot", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j",
                        "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v",
                        "w", "x", "y", "z"};
                    // pendingList is cleared before res is checked, so a failed reply also leaves
                    // it empty.
                    activity.pendingList.clear();

                    // optString gives "" when res is absent, so a reply without it takes the
                    // failure path.
                    if (res.equals("200"))
                    {
                        // Here extra must be an object, not the array the other branches read;
                        // optJSONObject returns null otherwise, and card.getJSONArray then throws
                        // into the catch.
                        JSONObject card = dataJson.optJSONObject("extra");

                        // Each key must be present as an array; getJSONArray throws on a missing
                        // one, which jumps to the outer catch and sends nothing.
                        for (int i = 0; i < letters.length; i++)
                        {
                            JSONArray content = card.getJSONArray(letters[i]);

                            for (int j = 0; j < content.length(); j++)
                            {
                            	CityModel models = new CityModel();
                                JSONObject contentCard = content.getJSONObject(j);
                                // city_id and city_name are required and throw when absent, while
                                // long and short fall back to the empty string.
                                models.setCityId(contentCard.getString("city_id"));
                                models.setCityName(contentCard.getString("city_name"));
                                models.setPinyin(contentCard.optString("long"));
                                models.setJianxie(contentCard.optString("short"));

                                // Index 0 is "hot", so those cities get "#", and a city under "b"
                                // gets "B".
                                if (i == 0)
                                {
                                    models.setNameSort("#");
                                }
                                else
                                {
                                    models.setNameSort(letters[i].toUpperCase());
                                }

                                // Cities are appended group by group, so pendingList keeps the
                                // keys' order and, within each key, the server's array order.
                                activity.pendingList.add(models);
                            }
                        }

                        // A new helper is created on each successful reply, and the writable
                        // database is stored on the activity.
                        ShopCityDbHelper shopCityDb = new ShopCityDbHelper(activity);
                        activity.database = shopCityDb.getWritableDatabase();
                        // All old rows are deleted before inserting, so the table is replaced by
                        // this reply's cities rather than merged with them.
                        activity.database.delete("shopcity", null, null);

                        for (int i = 0; i < activity.pendingList.size(); i++)
                        {
                            // Each insert has its own try, so an exception on one row is logged
                            // and the remaining rows are still written.
                            try
                            {
                                ContentValues insertValues = new ContentValues();
                                insertValues.put("cityname", activity.pendingList.get(i).getCityName());
                                insertValues.put("cityid", activity.pendingList.get(i).getCityId());
                                insertValues.put("cityletter", activity.pendingList.get(i).getNameSort());
                                insertValues.put("pinyin", activity.pendingList.get(i).getPinyin());
                                insertValues.put("jianxie", activity.pendingList.get(i).getJianxie());
                                activity.database.insert("shopcity", null, insertValues);

                                //行至这儿即代表，此条数据已经保存在本地了
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                        }

                        // Closed once all rows are written; activity.database then refers to a
                        // closed database.
                        activity.database.close();
                        // what 1 carries the server's msg text, not the city list; the cities are
                        // in pendingList and the table.
                        msg.obj = message;
                        msg.what = 1;
                    }
                    else
                    {
                        msg.obj = message;
                        msg.what = 0;
                    }

                    activity.handler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
		else if (requestCode == 1077)
        {
            if (response == null)
            {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = "网络连接失败，请检查你的网络连接";
                activity.handler.sendMessage(msg);
            }
            else
            {
                try
                {
                    JSONObject dataJson = new JSONObject(response);
                    String res = dataJson.optString("res");//获取状态是否成功
                    String message = dataJson.optString("msg");//本次操作反馈
                    // One Message is built and sent per reply; the branch that runs fills in its
                    // what and obj.
                    Message msg = new Message();

                    if (res.equals("200"))
                    {
                        // optJSONArray returns null when "extra" is missing or is not an array;
                        // data.length() then throws into the catch and no message is sent.
                        JSONArray data = dataJson.optJSONArray("extra");
                        List<CardZoneInfo> zones = new ArrayList<CardZoneInfo>();

                        for (int i = 0; i < data.length(); i++)
                        {
                            // Missing zone fields become empty strings through optString.
                            JSONObject cateJson = data.optJSONObject(i);
                            CardZoneInfo cardCateInfo = new CardZoneInfo();
                            cardCateInfo.zone_id = cateJson.optString("zone_id");
                            cardCateInfo.city_id = cateJson.optString("city_id");
                            cardCateInfo.zone_name = cateJson.optString("zone_name");
                            zones.add(cardCateInfo);
                        }

                        // obj holds the zones in the server's array order; an empty extra array
                        // gives an empty list with what 100.
                        msg.obj = zones;
                        msg.what = 100;
                    }

                    else
                    {
                        msg.what = 10;
                        msg.obj = message;
                    }

                    activity.handler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 1078)
        {
            if (response == null)
            {
                Message msg = new Message();
                msg.what = 11;
                msg.obj = "网络连接失败，请检查你的网络连接";
                activity.handler.sendMessage(msg);
            }
            else
            {
                try
                {
                    JSONObject dataJson = new JSONObject(response);
                    String res = dataJson.optString("res");//获取状态是否成功
                    String message = dataJson.optString("msg");//本次操作反馈
                    Message msg = new Message();

                    if (res.equals("200"))
                    {
                        JSONArray data = dataJson.optJSONArray("extra");
                        List<ShopCardInfo> cards = new ArrayList<ShopCardInfo>();

                        for (int i = 0; i < data.length(); i++)
                        {
                            JSONObject cateJson = data.optJSONObject(i);
                            // Reads is_get and is_over, which the 1080 branch does not, and leaves
                            // card_num, invalid_time and status unset.
                            ShopCardInfo cardCateInfo = new ShopCardInfo();
                            cardCateInfo.card_id = cateJson.optString("card_id");
                            cardCateInfo.logo = cateJson.optString("logo");
                            cardCateInfo.card_color = cateJson.optString("card_color");
                            cardCateInfo.discount = cateJson.optString("discount");
                            cardCateInfo.long_desc = cateJson.optString("long_desc");
                            cardCateInfo.short_desc = cateJson.optString("short_desc");
                            cardCateInfo.sell_card = cateJson.optString("sell_card");
                            cardCateInfo.is_get = cateJson.optString("is_get");
                            cardCateInfo.is_over = cateJson.optString("is_over");
                            cardCateInfo.card_name = cateJson.optString("card_name");
                            cards.add(cardCateInfo);
                        }

                        // An empty extra array still gives what 101, with an empty list.
                        msg.obj = cards;
                        msg.what = 101;
                    }
                    else
                    {
                        msg.what = 11;
                        msg.obj = message;
                    }

                    activity.handler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 1079)
        {
            if (response == null)
            {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = "网络连接失败，请检查你的网络连接";
                activity.handler.sendMessage(msg);
            }
            else
            {
                try
                {
                    String str = "getcity data:" + response;
                    JSONObject dataJson = new JSONObject(response);
                    String res = dataJson.optString("res");//获取状态是否成功
                    String message = dataJson.optString("msg");//本次操作反馈
                    Message msg = new Message();

                    if (res.equals("200"))
                    {
                        // No payload is parsed; obj carries only the server's msg text.
                        msg.obj = message;
                        msg.what = 201;
                    }
                    else
                    {
                        msg.what = 0;
                        msg.obj = message;
                    }

                    activity.handler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (requestCode == 1080)
        {
            if (response == null)
            {
                Message msg = new Message();
                msg.what = 12;
                msg.obj = "网络连接失败，请检查你的网络连接";
                activity.handler.sendMessage(msg);
            }
            else
            {
                try
                {
                    String str = "my card data:" + response;
                    JSONObject dataJson = new JSONObject(response);
                    String res = dataJson.optString("res");//获取状态是否成功
                    String message = dataJson.optString("msg");//本次操作反馈
                    Message msg = new Message();
                    if (res.equals("200"))
                    {
                        JSONArray data = dataJson.optJSONArray("extra");
                        List<ShopCardInfo> cards = new ArrayList<ShopCardInfo>();

                        for (int i = 0; i < data.length(); i++)
                        {
                            JSONObject cateJson = data.optJSONObject(i);
                            // Unlike the 1078 branch, each card gets card_num, invalid_time and
                            // status, and is_get and is_over stay unset.
                            ShopCardInfo cardCateInfo = new ShopCardInfo();
                            cardCateInfo.card_id = cateJson.optString("card_id");
                            cardCateInfo.logo = cateJson.optString("logo");
                            cardCateInfo.card_color = cateJson.optString("card_color");
                            cardCateInfo.discount = cateJson.optString("discount");
                            cardCateInfo.long_desc = cateJson.optString("long_desc");
                            cardCateInfo.short_desc = cateJson.optString("short_desc");
                            cardCateInfo.sell_card = cateJson.optString("sell_card");
                            cardCateInfo.card_name = cateJson.optString("card_name");
                            cardCateInfo.card_num = cateJson.optString("card_num");
                            cardCateInfo.invalid_time = cateJson.optString("invalid_time");
                            cardCateInfo.status = cateJson.optString("status");
                            cards.add(cardCateInfo);
                        }

                        msg.obj = cards;
                        msg.what = 301;
                    }
                    else
                    {
                        msg.what = 12;
                        msg.obj = message;
                    }

                    activity.handler.sendMessage(msg);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
	}

}
