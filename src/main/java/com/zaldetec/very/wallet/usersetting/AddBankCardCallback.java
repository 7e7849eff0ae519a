/*
 * Turns server replies for the add-bank-card screen into Message objects for the activity's
 * responseHandler, which does all the UI work. Each reply is JSON whose res code "200" means
 * success. The result maps to a what value: 5 with a URL, 1 with a string from extra, 3 with a
 * parsed province list, or an error code with text. A null result counts as a network failure, and
 * request ids not listed here are ignored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.entity.BankCity;
import com.zaldetec.very.wallet.entity.BankProvince;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Callback for AddBankCardActivity
final class AddBankCardCallback implements ResponseCallback {
    final AddBankCardActivity activity;

    AddBankCardCallback(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, int requestId) {
        // Each branch builds a fresh Message, since a Message handed to sendMessage belongs to the
        // queue until it is delivered.
        Message msg;
        switch (requestId) {
            case 1075:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.responseHandler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    // The value is discarded, but getString still throws JSONException when msg is
                    // absent, so such a reply ends in the catch below and sends nothing.
                    json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        // On success extra must be an object; optString gives an empty string when
                        // URL is absent, and that empty string is still sent as what 5.
                        JSONObject extra = json.optJSONObject("extra");
                        String bindUrl = extra.optString("URL");
                        msg.obj = bindUrl;
                        msg.what = 5;
                    } else {
                        msg.obj = "没有获取到url";
                        msg.what = 0;
                    }
                    activity.responseHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1050:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.responseHandler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        // extra is read as a plain string and becomes the owner name that the
                        // handler's what 1 branch puts in the form.
                        msg.obj = json.getString("extra");
                        msg.what = 1;
                    } else {
                        msg.obj = resMsg;
                        // What 201 makes the handler show its own fixed card-lookup text, so
                        // resMsg travels along but is not displayed.
                        msg.what = 201;
                    }
                    activity.responseHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 0;
                    activity.responseHandler.sendMessage(msg);
                }
                break;
            case 1053:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.responseHandler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        // extra is expected as an array of provinces, each with PROVINCEID,
                        // PROVINCE and a SUB_CITY array;
                        // [{PROVINCEID:"1",PROVINCE:"A",SUB_CITY:[{CITYID:"10",CITY:"B"}]}]
                        // becomes one BankProvince holding one BankCity whose provinceId is "1".
                        JSONArray extra = json.optJSONArray("extra");
                        List<BankProvince> provinceList = new ArrayList<BankProvince>();
                        for (int i = 0; i < extra.length(); i++) {
                            BankProvince province = new BankProvince();
                            JSONObject obj = extra.optJSONObject(i);
                            province.id = obj.optString("PROVINCEID");
                            province.name = obj.optString("PROVINCE");
                            List<BankCity> cityList = new ArrayList<BankCity>();
                            JSONArray subCity = obj.optJSONArray("SUB_CITY");
                            for (int j = 0; j < subCity.length(); j++) {
                                BankCity city = new BankCity();
                                JSONObject objsub = subCity.optJSONObject(j);
                                // Each city takes its provinceId from the enclosing province
                                // object, not from its own entry.
                                city.provinceId = obj.optString("PROVINCEID");
                                city.id = objsub.optString("CITYID");
                                city.name = objsub.optString("CITY");
                                cityList.add(city);
                            }
                            province.citylist = cityList;
                            provinceList.add(province);
                        }
                        msg.obj = provinceList;
                        msg.what = 3;
                    } else {
                        msg.obj = resMsg;
                        // Failure uses what 4, not 0, so the handler retries through loadCityList
                        // instead of showing this text.
                        msg.what = 4;
                    }
                    activity.responseHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 4;
                    activity.responseHandler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }
}
