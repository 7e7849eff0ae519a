/*
 * Parses the hotel detail reply (type 1032) into a HotelDetailInfo with its rooms and posts it to
 * the activity's handler, which updates the screen on its own thread. A reply whose res is "200"
 * becomes code 1 carrying the parsed object. Any other res becomes code 0 carrying the server's
 * msg text. A null body or any exception while parsing becomes code 0 with a network-failure text,
 * so each 1032 reply leads to a message. Other types are ignored.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Message;

import com.zaldetec.very.wallet.entity.RoomInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class HotelDetailResponseListener implements ResponseCallback {
    final HotelDetailActivity activity;

    HotelDetailResponseListener(HotelDetailActivity activity2) {
        activity = activity2;
    }

    @Override
    public final void onResponse(String message, int type) {
        switch (type) {
            case 1032:
                if (message != null) {
                    try {
                        JSONObject rootJson = new JSONObject(message);
                        // getString throws when res or msg is missing, which lands in the catch
                        // below and shows the network-failure text instead of a server message.
                        String res = rootJson.getString("res");
                        String msg = rootJson.getString("msg");
                        Message sendMsg = new Message();
                        if (res.equals("200")) {
                            // optJSONObject returns null when extra or hotel_info is absent; the
                            // reads that follow then throw and the catch reports the failure.
                            JSONObject extraObject = rootJson.optJSONObject("extra");
                            JSONObject hotelJson = extraObject.optJSONObject("hotel_info");
                            HotelDetailInfo createDetailInfo = new HotelDetailInfo(activity);
                            // optString falls back to a default instead of throwing, so a missing
                            // hotel field does not stop the parse.
                            createDetailInfo.hotelId = hotelJson.optString("hotel_id");
                            createDetailInfo.hotelName = hotelJson.optString("hotel_name");
                            createDetailInfo.noVoters = hotelJson.optString("no_voters");
                            createDetailInfo.telephone = hotelJson.optString("telephone");
                            createDetailInfo.star = hotelJson.optString("star");
                            createDetailInfo.rating = hotelJson.optString("rating");
                            createDetailInfo.ratingAtmosphere = hotelJson.optString("rating_atmosphere");
                            createDetailInfo.ratingService = hotelJson.optString("rating_service");
                            createDetailInfo.ratingCostBenefit = hotelJson.optString("rating_cost_benifit");
                            createDetailInfo.ratingCostBenefitDup = hotelJson.optString("rating_cost_benifit");
                            createDetailInfo.placeInfo = hotelJson.optString("place_info");
                            createDetailInfo.hotelAddress = hotelJson.optString("hotel_address");
                            createDetailInfo.hotelLng = hotelJson.optString("hotel_lng");
                            createDetailInfo.hotelLat = hotelJson.optString("hotel_lat");
                            createDetailInfo.hotelLng = hotelJson.optString("hotel_lng");
                            createDetailInfo.openYear = hotelJson.optString("open_year");
                            createDetailInfo.arrivalFrom = hotelJson.optString("arrival_from");
                            createDetailInfo.departureTo = hotelJson.optString("departure_to");
                            // base_room_list is an array of arrays, and the nested loops flatten
                            // every inner group into one list in order; for example [[a, b], [c]]
                            // yields rooms a, b, c.
                            JSONArray baseRoomArray = extraObject.optJSONArray("base_room_list");
                            List<RoomInfo> roomList = new ArrayList<>();
                            for (int i = 0; i < baseRoomArray.length(); i++) {
                                JSONArray array = baseRoomArray.optJSONArray(i);
                                for (int j = 0; j < array.length(); j++) {
                                    RoomInfo info = new RoomInfo();
                                    JSONObject infoJson = array.optJSONObject(j);
                                    info.bed_type = infoJson.optString("bed_type");
                                    info.is_can_reserve = infoJson.optString("is_can_reserve");
                                    info.person = infoJson.optString("person");
                                    // The server key is room_dsc, and its value is stored in
                                    // room_desc.
                                    info.room_desc = infoJson.optString("room_dsc");
                                    info.has_smoke = infoJson.optString("has_smoke");
                                    info.broad_net = infoJson.optString("broad_net");
                                    info.room_price = infoJson.optString("room_price");
                                    info.room_bigImg = infoJson.optString("room_big_img");
                                    info.room_img = infoJson.optString("room_img");
                                    info.addbed = infoJson.optString("add_bed");
                                    info.window = infoJson.optString("window");
                                    info.floor = infoJson.optString("floor");
                                    info.hold_time = infoJson.optString("hold_time");
                                    info.break_fast = infoJson.optString("break_fast");
                                    info.room_name = infoJson.optString("room_name");
                                    info.room_id = infoJson.optString("room_id");
                                    info.room_area = infoJson.optString("room_area");
                                    roomList.add(info);
                                }
                            }
                            createDetailInfo.roomList = roomList;
                            // Code 1 tells HotelDetailHandler to treat obj as a HotelDetailInfo
                            // and fill the screen from it.
                            sendMsg.what = 1;
                            sendMsg.obj = createDetailInfo;
                        } else {
                            sendMsg.obj = msg;
                            sendMsg.what = 0;
                        }
                        // The message is queued for the handler's thread, so the widgets are
                        // updated in HotelDetailHandler rather than in this callback.
                        activity.handler.sendMessage(sendMsg);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON, a missing res or msg, or a missing nested object all end
                        // here and are shown as a network failure with code 0.
                        Message sendMsg2 = new Message();
                        sendMsg2.obj = "网络连接失败，请检查你的网络连接";
                        sendMsg2.what = 0;
                        activity.handler.sendMessage(sendMsg2);
                        return;
                    }
                } else {
                    // A null body means no reply arrived, and it is reported with the same failure
                    // text as a parse error.
                    Message msg2 = new Message();
                    msg2.what = 0;
                    msg2.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg2);
                    return;
                }
            default:
                return;
        }
    }
}
