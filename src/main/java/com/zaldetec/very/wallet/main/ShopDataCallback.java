/*
 * Parses the server's JSON replies for the merchant fragment and forwards each outcome to
 * fragment.handler as a Message, choosing the branch by requestCode. In a handled branch, a null
 * body posts a fixed network-failure text. A reply whose "res" is not "200" posts the server's
 * "msg". A "200" reply posts parsed data or msg under a what value specific to that branch. Codes
 * 1076 (cities, also written to the shopcity table), 1077 (zones), 1078 (VIP cards), 1080 (saved
 * cards), 1079 and 1084 post messages; all other codes return silently. Any exception thrown while
 * parsing is printed, and no message is posted for that request.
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
 * Holds the fragment whose handler, cityList, database, context and vipCardsLoaded the branches
 * read or write.
 */
final class ShopDataCallback implements ResponseCallback {

    final MerchantFragment fragment;

    ShopDataCallback(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * json, res and msg are declared once and reassigned inside whichever branch runs. Each branch
     * returns right after posting its message.
     */
    public final void onResponse(String response, int requestCode) {
        JSONObject json;
        String res;
        String msg;
        String log;
        try {
            String[] letters;
            Message message;
            switch (requestCode) {
                case 1076:
                    // A null body counts as a failed request: what 0 with the network-failure
                    // text, and no parsing is attempted.
                    if (response == null) {
                        message = new Message();
                        message.what = 0;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    json = new JSONObject(response);
                    // optString returns "" for a missing key, so a reply without "res" falls into
                    // the failure branch instead of throwing.
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    // The 27 group keys read from "extra" are "hot" followed by a to z. Their
                    // order sets both the order of cityList and which entries are sorted under
                    // "#".
                    letters = new String[]{"hot",
                            "a", "b", "c", "d", "e", "f", "g",
                            "h", "i", "j", "k", "l", "m",
                            "n", "o", "p", "q", "r",
                            "s", "t", "u", "v", "w", "x", "y",
                            "z"};
                    // cityList is cleared before the status check, so a non-200 reply leaves it
                    // empty. A null body returns earlier and keeps the old entries.
                    this.fragment.cityList.clear();
                    if (res.equals("200")) {
                        JSONObject extra = json.optJSONObject("extra");

                        for (int group = 0; group < letters.length; ++group) {
                            // getJSONArray throws when a letter key is absent. The parse then
                            // jumps to the outer catch with no message posted, and cityList holds
                            // only the groups read so far.
                            JSONArray cities = extra.getJSONArray(letters[group]);

                            for (int index = 0; index < cities.length(); ++index) {
                                CityModel city = new CityModel();
                                JSONObject cityJson = cities.getJSONObject(index);
                                // city_id and city_name are required, since getString throws if
                                // either is missing. long and short are optional and become "".
                                city.setCityId(cityJson.getString("city_id"));
                                city.setCityName(cityJson.getString("city_name"));
                                city.setPinyin(cityJson.optString("long"));
                                city.setJianxie(cityJson.optString("short"));
                                // the "hot" group is sorted under "#"
                                if (group == 0) {
                                    city.setNameSort("#");
                                } else {
                                    // Other groups sort under their upper-case key. Example: group
                                    // 3 is "c" and gives "C".
                                    city.setNameSort(letters[group].toUpperCase());
                                }
                                this.fragment.cityList.add(city);
                            }
                        }

                        // The shopcity table is emptied and refilled from cityList, so after a
                        // successful reply it holds exactly the cities just parsed.
                        ShopCityDbHelper dbHelper = new ShopCityDbHelper(this.fragment.context);
                        this.fragment.database = dbHelper.getWritableDatabase();
                        this.fragment.database.delete("shopcity", null, null);

                        for (int index = 0; index < this.fragment.cityList.size(); ++index) {
                            // Each insert has its own try block. A failing row is printed and
                            // skipped, and the remaining rows are still written.
                            try {
                                ContentValues values = new ContentValues();
                                values.put("cityname", ((CityModel) this.fragment.cityList.get(index)).getCityName());
                                values.put("cityid", ((CityModel) this.fragment.cityList.get(index)).getCityId());
                                values.put("cityletter", ((CityModel) this.fragment.cityList.get(index)).getNameSort());
                                values.put("pinyin", ((CityModel) this.fragment.cityList.get(index)).getPinyin());
                                values.put("jianxie", ((CityModel) this.fragment.cityList.get(index)).getJianxie());
                                this.fragment.database.insert("shopcity", null, values);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        // The database is closed before the message is posted. fragment.database
                        // stays assigned but refers to a closed database.
                        this.fragment.database.close();
                        message.obj = msg;
                        // what 1 means the city list and table are ready. Failures in this branch
                        // use what 0 with the server's msg.
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
                case 1077:
                    if (response == null) {
                        message = new Message();
                        message.what = 0;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    json = new JSONObject(response);
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    if (res.equals("200")) {
                        // Each zone copies zone_id, city_id and zone_name, with missing keys
                        // becoming "". The list is posted under what 100.
                        JSONArray zones = json.optJSONArray("extra");
                        List<CardZoneInfo> zoneList = new ArrayList<CardZoneInfo>();

                        for (int index = 0; index < zones.length(); ++index) {
                            JSONObject zoneJson = zones.optJSONObject(index);
                            CardZoneInfo zone = new CardZoneInfo();
                            zone.zone_id = zoneJson.optString("zone_id");
                            zone.city_id = zoneJson.optString("city_id");
                            zone.zone_name = zoneJson.optString("zone_name");
                            zoneList.add(zone);
                        }

                        message.obj = zoneList;
                        message.what = 100;
                    } else {
                        // Zone failures use what 10, unlike the 0 used by the city branch. A null
                        // body in this branch still posts what 0.
                        message.what = 10;
                        message.obj = msg;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
                case 1078:
                    if (response == null) {
                        message = new Message();
                        // Every VIP-card failure, including a null body, is posted under what 11.
                        message.what = 11;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    json = new JSONObject(response);
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    if (res.equals("200")) {
                        JSONArray cards = json.optJSONArray("extra");
                        log = "vip card data:" + cards.toString() + "length:" + cards.length();
                        List<ShopCardInfo> cardList = new ArrayList<ShopCardInfo>();
                        // An empty page is handled according to vipCardsLoaded. If it is true (set
                        // by LoadMoreListener), what 102 is posted with a no-more-data text. If it
                        // is false, what 101 is posted with an empty list. Example: "extra": [] on
                        // a load that is not paging gives what 101 and zero cards.
                        if (cards.length() == 0 && this.fragment.vipCardsLoaded) {
                            message.what = 102;
                            message.obj = "没有更多数据";
                            this.fragment.handler.sendMessage(message);
                            return;
                        }

                        if (cards.length() == 0 && !this.fragment.vipCardsLoaded) {
                            message.what = 101;
                            message.obj = cardList;
                            this.fragment.handler.sendMessage(message);
                            return;
                        }

                        // Only the listed fields are copied. card_num, invalid_time and status are
                        // left unset here, unlike in the saved-card branch.
                        for (int index = 0; index < cards.length(); ++index) {
                            JSONObject cardJson = cards.optJSONObject(index);
                            ShopCardInfo card = new ShopCardInfo();
                            card.card_id = cardJson.optString("card_id");
                            card.logo = cardJson.optString("logo");
                            card.card_color = cardJson.optString("card_color");
                            card.discount = cardJson.optString("discount");
                            card.long_desc = cardJson.optString("long_desc");
                            card.short_desc = cardJson.optString("short_desc");
                            card.sell_card = cardJson.optString("sell_card");
                            card.is_get = cardJson.optString("is_get");
                            card.is_over = cardJson.optString("is_over");
                            card.is_overdue = cardJson.optString("is_overdue");
                            card.card_name = cardJson.optString("card_name");
                            cardList.add(card);
                        }

                        message.obj = cardList;
                        message.what = 101;
                    } else {
                        message.what = 11;
                        message.obj = msg;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
                case 1079:
                    if (response == null) {
                        message = new Message();
                        message.what = 0;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    log = "getcity data:" + response;
                    json = new JSONObject(response);
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    if (res.equals("200")) {
                        message.obj = msg;
                        // A successful reply posts what 201 with msg only; nothing from the body
                        // beyond "res" and "msg" is read.
                        message.what = 201;
                    } else {
                        message.what = 0;
                        message.obj = msg;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
                case 1080:
                    if (response == null) {
                        message = new Message();
                        // Saved-card failures use what 12, as do a null body and an empty page.
                        // The handler gets the same what value for an error and for running out of
                        // pages, and only the text differs.
                        message.what = 12;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    log = "my card data:" + response;
                    json = new JSONObject(response);
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    if (res.equals("200")) {
                        JSONArray cards = json.optJSONArray("extra");
                        if (cards.length() == 0) {
                            message.what = 12;
                            message.obj = "没有更多记录";
                            this.fragment.handler.sendMessage(message);
                            return;
                        }

                        List<ShopCardInfo> cardList = new ArrayList<ShopCardInfo>();

                        for (int index = 0; index < cards.length(); ++index) {
                            JSONObject cardJson = cards.optJSONObject(index);
                            ShopCardInfo card = new ShopCardInfo();
                            // Each card also carries card_num, which EditModeClickListener joins
                            // for deleteMoreCards, plus invalid_time and status.
                            card.card_id = cardJson.optString("card_id");
                            card.logo = cardJson.optString("logo");
                            card.card_color = cardJson.optString("card_color");
                            card.discount = cardJson.optString("discount");
                            card.long_desc = cardJson.optString("long_desc");
                            card.short_desc = cardJson.optString("short_desc");
                            card.sell_card = cardJson.optString("sell_card");
                            card.card_name = cardJson.optString("card_name");
                            card.card_num = cardJson.optString("card_num");
                            card.invalid_time = cardJson.optString("invalid_time");
                            card.status = cardJson.optString("status");
                            card.is_overdue = cardJson.optString("is_overdue");
                            cardList.add(card);
                        }

                        message.obj = cardList;
                        // A non-empty page is posted under what 301 as a fresh list of the cards
                        // in reply order.
                        message.what = 301;
                    } else {
                        message.what = 12;
                        message.obj = msg;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
                // Codes 1081 to 1083 share the default branch and return without posting anything.
                case 1081:
                case 1082:
                case 1083:
                default:
                    return;
                case 1084:
                    if (response == null) {
                        message = new Message();
                        message.what = 0;
                        message.obj = "网络连接失败，请检查你的网络连接";
                        this.fragment.handler.sendMessage(message);
                        return;
                    }

                    log = "del card data:" + response;
                    json = new JSONObject(response);
                    res = json.optString("res");
                    msg = json.optString("msg");
                    message = new Message();
                    // A successful delete posts what 400 with msg. Every failure in this branch
                    // posts what 0.
                    if (res.equals("200")) {
                        message.obj = msg;
                        message.what = 400;
                    } else {
                        message.what = 0;
                        message.obj = msg;
                    }

                    this.fragment.handler.sendMessage(message);
                    return;
            }
        } catch (Exception exception) {
            // Errors from any branch end here and are only printed, so the handler receives no
            // message for that request.
            exception.printStackTrace();
        }
    }
}
