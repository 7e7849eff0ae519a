package com.zaldetec.very.wallet.notuse;

import android.os.Message;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class PhoneRechargeResultCallback implements ResponseCallback {

    final RechargePhoneCenterActivity activity;

    PhoneRechargeResultCallback(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String responseJson, int requestCode) {
        switch (requestCode) {
            case 1020:

                // For 1020, what=1 marks failure (null body, non-200 res or an exception) and
                // what=0 marks success, the reverse of the 1021 numbering below.
                if (responseJson == null) {
                    activity.handler.sendEmptyMessage(1);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(responseJson);
                    // optString returns an empty string for a missing res. That simply fails the
                    // 200 check instead of throwing.
                    String res = json.optString("res");
                    String msg = json.optString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        // optJSONObject yields null when extra or other is absent, so the reads
                        // below throw and the catch posts what=1 with no msg. rechargeRatesLoaded
                        // is set only after all four rates are stored.
                        JSONObject price = json.optJSONObject("extra");
                        JSONObject jsonObject1 = price.optJSONObject("other");
                        // Rates are read with optDouble, so a missing or non-numeric key stores
                        // NaN rather than failing.
                        MyApplication.ownNumberRechargeRate = price.optDouble("self");
                        MyApplication.chinaUnicomRechargeRate = jsonObject1.optDouble("10010");
                        MyApplication.chinaMobileRechargeRate = jsonObject1.optDouble("10086");
                        MyApplication.chinaTelecomRechargeRate = jsonObject1.optDouble("10000");
                        message.what = 0;
                        MyApplication.rechargeRatesLoaded = true;
                    } else {
                        message.what = 1;
                    }
                    // The server msg travels as obj for both success and non-200 results.
                    message.obj = msg;
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    activity.handler.sendEmptyMessage(1);
                }
                break;
            case 1021: // 充值订单
                String all = "订单" + responseJson;
                // A null order body posts what=3, the same code as an unrecognised res.
                if (responseJson == null) {
                    activity.handler.sendEmptyMessage(3);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(responseJson);
                    String res = json.optString("res");
                    String msg = json.optString("msg");
                    Message message = new Message();
                    // Results for 1021: res 200 gives what=2 after orderInfo is filled, 208 gives
                    // 4, 210 gives 210, and anything else gives 3. For example, res "208" posts
                    // what=4 with the server msg as obj.
                    if (res.equals("200")) {
                        JSONObject price = json.optJSONObject("extra");
                        activity.orderInfo.setOrdersn(price.optString("order_sn"));//订单号
                        activity.orderInfo.setOrderPhone(price.optString("telnum"));//电话号码
                        activity.orderInfo.setOrderMoney(price.optString("denomination"));//充值金额
                        activity.orderInfo.setOrderRealMoney(price.optString("to_pay"));//实际支付
                        activity.orderInfo.setOrderPaytype(price.optString("pay_type"));//	支付方式
                        // Only is_enough equal to 1 marks the balance as enough. A 0, any other
                        // number, or a missing key (optInt gives 0) marks it not enough.
                        int i = price.optInt("is_enough");
                        if (i == 1) {
                            activity.orderInfo.setOrderYueEnough(true);
                        } else {
                            activity.orderInfo.setOrderYueEnough(false);
                        }
                        // The order also records the activity's uniqueNum as its time flag.
                        activity.orderInfo.setOrdertimeflag(activity.uniqueNum);
                        message.what = 2;
                    } else if (res.equals("208")) {
                        message.what = 4;
                    } else if (res.equals("210")) {
                        message.what = 210;
                    } else {
                        message.what = 3;
                    }
                    message.obj = msg;
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Responses with code 1026 are dropped without posting any message.
            case 1026:
                break;
            default: {
                Message msg = new Message();
                msg.what = requestCode;
                activity.handler.sendMessage(msg);
            }
            break;
        }
    }
}
