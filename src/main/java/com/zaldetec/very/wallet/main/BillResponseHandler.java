/*
 * Turns HTTP replies for the bill screen into Message objects posted to BillActivity's handler,
 * keyed by the request code passed as i. Code 1025 parses a bill list into BillInfo items, and
 * code 1085 reports a plain result. Every other code forwards the code itself as message.what with
 * no payload. The activity learns of each result only through its handler.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;

import com.zaldetec.very.wallet.entity.BillInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class BillResponseHandler implements ResponseCallback {
    final BillActivity activity;

    BillResponseHandler(BillActivity billactivity) {
        activity = billactivity;
    }

    @Override
    public final void onResponse(String s, int i) {
        // The default label comes first, but Java matches cases regardless of their order; 1025
        // breaks out to the list parsing below the switch.
        switch (i) {
            default:
                Message message = new Message();
                message.what = i;
                activity.handler.sendMessage(message);
                return;
            case 1085:
                // A null body is reported as what=0 with the fixed error string.
                if (s == null) {
                    Message message1 = new Message();
                    message1.what = 0;
                    message1.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message1);
                    return;
                }
                try {
                    s.toString();
                    JSONObject jsonobject = new JSONObject(s);
                    String msgtypeString = jsonobject.optString("res");
                    String msgString = jsonobject.optString("msg");
                    Message message2 = new Message();
                    // Only res "200" sets what=4; any other res sends what=0 with the server's msg.
                    message2.obj = msgString;
                    if (msgtypeString.equals("200")) {
                        message2.what = 4;
                    }
                    activity.handler.sendMessage(message2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1025:
                break;
        }
        // A null body gets the same handling as in 1085: what=0 with the fixed error string.
        if (s == null) {
            Message message3 = new Message();
            message3.what = 0;
            message3.obj = "网络连接失败，请检查你的网络连接";
            activity.handler.sendMessage(message3);
            return;
        }
        try {
            JSONObject jsonobject1 = new JSONObject(s);
            String resString = jsonobject1.optString("res");
            String msgString1 = jsonobject1.optString("msg");
            List list = new ArrayList();
            Message message4 = new Message();
            if (resString.equals("200")) {
                // A missing extra object or order_list array throws here or at its first use, and
                // the catch below reports it as the fixed failure.
                JSONObject extraJson = jsonobject1.optJSONObject("extra");
                extraJson.toString();
                JSONArray orderListJson = extraJson.optJSONArray("order_list");
                // Dates must match yyyy-MM-dd HH:mm:ss. A create_time in any other form throws
                // ParseException, and the whole list is replaced by the failure message. EEEE
                // yields the full weekday name in the device's default locale.
                SimpleDateFormat simpledateformat =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat simpledateformat1 = new SimpleDateFormat("EEEE");
                // One Calendar is reused for every order; setTime replaces its fields on each
                // pass.
                Calendar calendar = Calendar.getInstance();
                for (int j = 0; j < orderListJson.length(); j++) {
                    BillInfo billinfo = new BillInfo();
                    JSONObject orderJson = orderListJson.getJSONObject(j);
                    billinfo.setThird_order_sn(orderJson.optString("third_order_sn"));
                    billinfo.setTradeName(orderJson.optString("trade_name"));
                    billinfo.setTradeType(orderJson.optString("trade_type"));
                    billinfo.setDetail(orderJson.optString("detail"));
                    billinfo.setCreatTime(orderJson.optString("create_time"));
                    Date date = simpledateformat.parse(orderJson.optString("create_time"));
                    String s3 = simpledateformat1.format(date);
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so the +1 stores months as 1 to 12.
                    int month_of_year = calendar.get(Calendar.MONTH) + 1;
                    int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute_of_hour = calendar.get(Calendar.MINUTE);
                    billinfo.setYear(year);
                    billinfo.setMonth(month_of_year);
                    billinfo.setDay((new StringBuilder(String.valueOf(day_of_month))).toString());
                    StringBuilder stringbuilder = (new StringBuilder(String.valueOf(hour_of_day))).append(":");
                    Object obj;
                    // Minutes are padded to two digits but hours are not: hour 9 and minute 5 give
                    // "9:05", and hour 14 and minute 30 give "14:30".
                    if (minute_of_hour < 10)
                        obj = (new StringBuilder("0")).append(minute_of_hour).toString();
                    else
                        obj = Integer.valueOf(minute_of_hour);
                    billinfo.setHour(stringbuilder.append(obj).toString());
                    billinfo.setDay_of_week(s3);
                    billinfo.setMoney(orderJson.optString("money"));
                    billinfo.setStatus(orderJson.optString("status"));
                    billinfo.setOrderSn(orderJson.optString("order_sn"));
                    billinfo.setPayType(orderJson.optString("pay_type"));
                    Boolean boolean1;
                    // Only the exact string "0" means false; a missing key gives an empty string
                    // and so counts as true.
                    if (orderJson.optString("isGoonPay").equals("0"))
                        boolean1 = Boolean.valueOf(false);
                    else
                        boolean1 = Boolean.valueOf(true);
                    billinfo.setGoonpay(boolean1.booleanValue());
                    list.add(billinfo);
                }
                message4.obj = list;
                message4.what = 1;
            } else if (resString.equals("202") || resString.equals("204")) {
                // Codes 202 and 204 pass the server's msg as what=3 without touching the
                // activity's loading flags.
                message4.obj = msgString1;
                message4.what = 3;
            } else {
                // Any other res clears isFirst and isLoadding before reporting the server's msg as
                // what=0.
                activity.isFirst = false;
                activity.isLoadding = false;
                message4.obj = msgString1;
                message4.what = 0;
            }
            activity.handler.sendMessage(message4);
            return;
        } catch (Exception e1) {
            // Any exception during parsing, such as a bad date or a missing field, becomes the
            // same what=0 failure as a null body.
            e1.printStackTrace();
            Message message5 = new Message();
            message5.obj = "网络连接失败，请检查你的网络连接";
            message5.what = 0;
            activity.handler.sendMessage(message5);
        }
    }
}
