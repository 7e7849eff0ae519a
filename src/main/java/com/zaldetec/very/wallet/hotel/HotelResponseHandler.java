/*
 * Turns HTTP replies into messages for the activity's handler. For request 1017, a null body or
 * any exception while parsing posts what 0 with the fixed network-failure text. A body whose res
 * is "200" stores extra.city_id in activity.cityId and posts what 1. Any other res posts what 0
 * with the server's msg. Every other request id is forwarded as a bare message whose what is that
 * id.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Message;

import org.json.JSONObject;

final class HotelResponseHandler implements com.zaldetec.very.wallet.http.ResponseCallback {

    final HotelCenterActivity activity;

    HotelResponseHandler(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s, int i) {
        switch (i) {
            case 1017:
                if (s == null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                } else {
                    try {
                        JSONObject jsonobject = new JSONObject(s);
                        // optString returns "" rather than null for a missing key, so res.equals
                        // never throws; a body without res takes the error branch, and msg may
                        // then be empty.
                        String res = jsonobject.optString("res");
                        String msg = jsonobject.optString("msg");
                        Message message = new Message();
                        if (res.equals("200")) {
                            // optJSONObject returns null when extra is absent, so getString then
                            // throws. That case, and a missing city_id, both land in the catch
                            // block and report network failure.
                            JSONObject extra = jsonobject.optJSONObject("extra");
                            activity.cityId = extra.getString("city_id");
                            message.what = 1;
                        } else {
                            message.obj = msg;
                            message.what = 0;
                        }
                        activity.handler.sendMessage(message);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Message message = new Message();
                        message.obj = "网络连接失败，请检查你的网络连接";
                        message.what = 0;
                        activity.handler.sendMessage(message);
                    }
                }
                break;
            default:
                Message message = new Message();
                // obj stays null here, so these messages carry only the request id.
                message.what = i;
                activity.handler.sendMessage(message);
        }
    }
}
