/*
 * Parses replies for the hotel keyword screen and posts coded messages to the activity's handler.
 * Type 1018 carries the tag catalogue. Each of six optional groups in extra becomes a header map
 * with a fixed id from 1 to 6 and a list of child maps, which is filed in childMap under the same
 * id as text, and then code 1 is posted. Type 1019 carries hotel-name suggestions, which replace
 * the suggestions list and post code 10. Failures post code 0 with a message. Any other type is
 * forwarded as a bare message whose code equals the type.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Message;

import com.zaldetec.very.wallet.entity.HotelInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class HotelKeywordResponseListener implements ResponseCallback {
    final HotelKeywordActivity activity;

    HotelKeywordResponseListener(HotelKeywordActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onResponse(String message, int type) {
        String dataString;
        switch (type) {
            case 1018:
                if (message != null) {
                    try {
                        JSONObject rootJson = new JSONObject(message);
                        // This branch reads res and msg with optString, so a missing field does
                        // not throw; the reply simply fails the "200" check and takes the code 0
                        // path.
                        String res = rootJson.optString("res");
                        String msg = rootJson.optString("msg");
                        Message sendmsg = new Message();
                        if (res.equals("200")) {
                            JSONObject extra = rootJson.optJSONObject("extra");
                            // Headers and the child map are reset so that groups from an earlier
                            // reply do not remain.
                            activity.groupHeaders.clear();
                            activity.childMap.clear();
                            // Each group is optional and is skipped when optJSONObject returns
                            // null, so headers keep the order fast, zoneId, locationId, sl,
                            // metroId, all, with gaps. For example, a reply with only zoneId and
                            // all gives two headers with ids 2 and 6.
                            JSONObject child = extra.optJSONObject("fast");
                            if (child != null) {
                                Map<String, Object> groupMap = new HashMap<>();
                                groupMap.put("name", child.optString("cname"));
                                // The header id is stored as an Integer but the child key is the
                                // string "1"; HotelKeywordHandler joins them by calling toString
                                // on the id.
                                groupMap.put("id", Integer.valueOf(1));
                                activity.groupHeaders.add(groupMap);
                                // getJSONArray throws when data is missing, which ends the whole
                                // reply in the catch after any earlier groups have already been
                                // filled.
                                JSONArray dataArray = child.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    Map<String, Object> s = new HashMap<>();
                                    s.put("id", dataArray.getJSONObject(i).optString("id"));
                                    s.put("name", dataArray.getJSONObject(i).optString("name"));
                                    // Every tag in this group gets the fixed type brand.
                                    s.put("type", "brand");
                                    activity.hotTags.add(s);
                                }
                                activity.childMap.put("1", activity.hotTags);
                            }
                            JSONObject child2 = extra.optJSONObject("zoneId");
                            if (child2 != null) {
                                Map<String, Object> groupMap2 = new HashMap<>();
                                // This group takes its title from cnname, while fast and all use
                                // cname.
                                groupMap2.put("name", child2.optString("cnname"));
                                groupMap2.put("id", Integer.valueOf(2));
                                activity.groupHeaders.add(groupMap2);
                                JSONArray dataArray2 = child2.getJSONArray("data");
                                for (int j = 0; j < dataArray2.length(); j++) {
                                    Map<String, Object> s2 = new HashMap<>();
                                    s2.put("id", dataArray2.getJSONObject(j).optString("id"));
                                    s2.put("name", dataArray2.getJSONObject(j).optString("name"));
                                    s2.put("type", dataArray2.getJSONObject(j).optString("type"));
                                    // The second put on type replaces the server value, so every
                                    // tag in this group is stored with the type Zone.
                                    s2.put("type", "Zone");
                                    activity.historyTags.add(s2);
                                }
                                activity.childMap.put("2", activity.historyTags);
                            }
                            JSONObject child3 = extra.optJSONObject("locationId");
                            if (child3 != null) {
                                Map<String, Object> groupMap3 = new HashMap<>();
                                groupMap3.put("name", child3.optString("cnname"));
                                groupMap3.put("id", Integer.valueOf(3));
                                activity.groupHeaders.add(groupMap3);
                                JSONArray dataArray3 = child3.getJSONArray("data");
                                for (int k = 0; k < dataArray3.length(); k++) {
                                    Map<String, Object> s3 = new HashMap<>();
                                    s3.put("id", dataArray3.getJSONObject(k).optString("id"));
                                    s3.put("name", dataArray3.getJSONObject(k).optString("name"));
                                    s3.put("type", dataArray3.getJSONObject(k).optString("type"));
                                    // As above, the fixed label Location replaces the server type.
                                    s3.put("type", "Location");
                                    activity.areaTags.add(s3);
                                }
                                activity.childMap.put("3", activity.areaTags);
                            }
                            JSONObject child4 = extra.optJSONObject("sl");
                            if (child4 != null) {
                                Map<String, Object> groupMap4 = new HashMap<>();
                                groupMap4.put("name", child4.optString("cnname"));
                                groupMap4.put("id", Integer.valueOf(4));
                                activity.groupHeaders.add(groupMap4);
                                JSONArray dataArray4 = child4.getJSONArray("data");
                                for (int k2 = 0; k2 < dataArray4.length(); k2++) {
                                    Map<String, Object> s4 = new HashMap<>();
                                    s4.put("id", dataArray4.getJSONObject(k2).optString("id"));
                                    s4.put("name", dataArray4.getJSONObject(k2).optString("name"));
                                    s4.put("type", dataArray4.getJSONObject(k2).optString("type"));
                                    // Tags from sl are labelled airport and collected in
                                    // brandTags.
                                    s4.put("type", "airport");
                                    activity.brandTags.add(s4);
                                }
                                activity.childMap.put("4", activity.brandTags);
                            }
                            JSONObject child5 = extra.optJSONObject("metroId");
                            if (child5 != null) {
                                Map<String, Object> groupMap5 = new HashMap<>();
                                groupMap5.put("name", child5.optString("cnname"));
                                groupMap5.put("id", Integer.valueOf(5));
                                activity.groupHeaders.add(groupMap5);
                                JSONArray dataArray5 = child5.getJSONArray("data");
                                for (int l = 0; l < dataArray5.length(); l++) {
                                    Map<String, Object> s5 = new HashMap<>();
                                    s5.put("id", dataArray5.getJSONObject(l).optString("id"));
                                    s5.put("name", dataArray5.getJSONObject(l).optString("name"));
                                    s5.put("type", dataArray5.getJSONObject(l).optString("type"));
                                    // Tags from metroId are labelled metro and collected in
                                    // poiTags.
                                    s5.put("type", "metro");
                                    activity.poiTags.add(s5);
                                }
                                activity.childMap.put("5", activity.poiTags);
                            }
                            JSONObject child6 = extra.optJSONObject("all");
                            if (child6 != null) {
                                Map<String, Object> groupMap6 = new HashMap<>();
                                groupMap6.put("name", child6.optString("cname"));
                                groupMap6.put("id", Integer.valueOf(6));
                                activity.groupHeaders.add(groupMap6);
                                JSONArray dataArray6 = child6.getJSONArray("data");
                                for (int m = 0; m < dataArray6.length(); m++) {
                                    Map<String, Object> s6 = new HashMap<>();
                                    s6.put("id", dataArray6.getJSONObject(m).optString("id"));
                                    s6.put("name", dataArray6.getJSONObject(m).optString("name"));
                                    s6.put("type", dataArray6.getJSONObject(m).optString("type"));
                                    // Tags from all are labelled brand and collected in metroTags.
                                    s6.put("type", "brand");
                                    activity.metroTags.add(s6);
                                }
                                activity.childMap.put("6", activity.metroTags);
                            }
                            // Code 1 carries the server msg, which the handler shows as a toast
                            // before it rebuilds the list.
                            sendmsg.what = 1;
                            sendmsg.obj = msg;
                        } else {
                            sendmsg.obj = msg;
                            sendmsg.what = 0;
                        }
                        activity.handler.sendMessage(sendmsg);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message sendmsg2 = new Message();
                        sendmsg2.obj = "网络连接失败，请检查你的网络连接";
                        sendmsg2.what = 0;
                        activity.handler.sendMessage(sendmsg2);
                        return;
                    }
                } else {
                    // A null body is reported with the same failure text and code 0.
                    Message msg2 = new Message();
                    msg2.what = 0;
                    msg2.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg2);
                    return;
                }
            case 1019:
                dataString = "data-" + message;
                if (message == null) {
                    Message msg3 = new Message();
                    msg3.what = 0;
                    msg3.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg3);
                    return;
                }
                try {
                    JSONObject rootJson2 = new JSONObject(message);
                    // This branch uses getString, so a reply that lacks res or msg falls into the
                    // catch and shows the network-failure text.
                    String res2 = rootJson2.getString("res");
                    String msg4 = rootJson2.getString("msg");
                    Message sendmsg3 = new Message();
                    dataString = "rrrrrr--" + message;
                    boolean equals = res2.equals("200");
                    if (equals) {
                        // optJSONArray returns null when extra is missing or is not an array; the
                        // length call then throws, and the catch reports a network failure.
                        JSONArray daterray = rootJson2.optJSONArray("extra");
                        // Suggestions are cleared before the empty check, so an empty result also
                        // drops the earlier suggestions. The dropdown is not rebound in that case,
                        // because the handler only toasts on code 0.
                        activity.suggestions.clear();
                        if (daterray.length() == 0) {
                            // An empty extra array is posted as code 0 with a no-data message.
                            sendmsg3.obj = "没有搜索到数据";
                            sendmsg3.what = 0;
                            activity.handler.sendMessage(sendmsg3);
                            return;
                        }
                        for (int i2 = 0; i2 < daterray.length(); i2++) {
                            JSONObject objectJson = daterray.optJSONObject(i2);
                            HotelInfo hotelInfo = new HotelInfo();
                            hotelInfo.setHotelId(objectJson.optString("hotel_id"));
                            hotelInfo.setHotelName(objectJson.optString("hotel_name"));
                            // Only the hotel_name strings go into suggestions, in reply order.
                            activity.suggestions.add(objectJson.optString("hotel_name"));
                        }
                        // Code 10 makes the handler rebind the autocomplete adapter to the
                        // refreshed suggestions.
                        sendmsg3.what = 10;
                        sendmsg3.obj = msg4;
                    } else {
                        sendmsg3.obj = msg4;
                        sendmsg3.what = 0;
                    }
                    activity.handler.sendMessage(sendmsg3);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Message sendmsg4 = new Message();
                    sendmsg4.obj = "网络连接失败，请检查你的网络连接";
                    sendmsg4.what = 0;
                    activity.handler.sendMessage(sendmsg4);
                    return;
                }
            default:
                // Any other type is forwarded with what set to the type and no obj, which leaves
                // its handling to HotelKeywordHandler.
                Message msg5 = new Message();
                msg5.what = type;
                activity.handler.sendMessage(msg5);
                return;
        }
    }
}
