/*
 * Turns JSON responses from wallet requests into Android Message objects posted to one Handler,
 * and picks the parsing from the numeric request tag. Every branch follows the same path: a null
 * response becomes a what 0 network-failure message; otherwise the body is parsed and its res
 * field is compared with "200"; then either extracted data or the server's msg is sent. Branches
 * 2001 and 2007 also write the static SessionInfo fields and WalletPay.orderInfo, so readers of
 * those fields see the last successful order response. What codes mean different things per tag,
 * so the receiving handler must know which request it made.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.BankCity;
import com.zaldetec.very.wallet.entity.BankProvince;
import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HandlerCallback implements ResponseCallback {
	
	/**
	 * Receives every message built here; the constructor stores it and nothing in this class
	 * reassigns it.
	 */
	Handler handler;
	
	HandlerCallback(Handler handler) {
		this.handler = handler;
	}

    @Override
    public final void onResponse(String response, int tag) {
        switch (tag) {
            // On success this sends the extra string as what 1; a server error sends msg as what
            // 0.
            case 1050: {
                // A null body never reaches the JSON parser, and the consumer gets the same what 0
                // text that parse failures produce.
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    // Leaving the switch here skips the try block, so no parsing is attempted.
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "wallet_getbankcard_name-" + result.toString();
                    // getString throws JSONException when res or msg is missing, which ends in the
                    // catch; a numeric res is turned into its text, so 200 sent as a number still
                    // matches "200".
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        String bankName = result.getString("extra");
                        message.obj = bankName;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
                break;
            }
            // Province list: success sends a List of BankProvince, each with its cities, as what
            // 2; a server error uses what 3 and a parse failure what 4, while a null body still
            // uses what 0.
            case 1053: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        // optJSONArray gives null when extra is missing or is not an array; the
                        // length call below then throws into the catch, which produces what 4.
                        JSONArray array = result.optJSONArray("extra");

                        List<BankProvince> list = new ArrayList<BankProvince>();
                        for (int i = 0; i < array.length(); i++) {
                            BankProvince province = new BankProvince();
                            // optJSONObject gives null for an element that is not an object;
                            // reading from it then throws, and the whole list is dropped in favour
                            // of the what 4 message.
                            JSONObject province_object = array.optJSONObject(i);
                            province.id = province_object.optString("PROVINCEID");
                            province.name = province_object.optString("PROVINCE");
                            List<BankCity> citylist = new ArrayList<BankCity>();
                            // Each province needs a SUB_CITY array; an empty array yields a
                            // province with an empty city list.
                            JSONArray cityArray = province_object.optJSONArray("SUB_CITY");
                            for (int j = 0; j < cityArray.length(); j++) {
                                BankCity city = new BankCity();
                                JSONObject city_object = cityArray.optJSONObject(j);
                                // Each city takes its provinceId from the enclosing province
                                // object, not from the city object, which keeps it linked to the
                                // province it was nested in.
                                city.provinceId = province_object.optString("PROVINCEID");
                                city.id = city_object.optString("CITYID");
                                city.name = city_object.optString("CITY");

                                citylist.add(city);

                            }
                            province.citylist = citylist;

                            list.add(province);
                        }

                        // Example: extra
                        // [{PROVINCEID:"1",PROVINCE:"A",SUB_CITY:[{CITYID:"10",CITY:"B"}]}] gives
                        // one BankProvince with id 1, holding one BankCity with provinceId 1 and
                        // id 10.
                        message.obj = list;
                        message.what = 2;
                    } else {
                        message.obj = msg;
                        message.what = 3;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 4;
                    handler.sendMessage(msg);
                }
                break;
            }
            // Card list: success sends a List of CardInfo as what 1, otherwise msg as what 0; only
            // JSONException is caught here, and it sends nothing, so a malformed body leaves the
            // handler with no reply.
            case 2008: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "list_bankcard-result" + result;
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        // Unlike optJSONArray in tag 1053, getJSONArray throws when extra is
                        // missing or is not an array, and that ends in the catch that sends
                        // nothing.
                        JSONArray array = result.getJSONArray("extra");
                        List<CardInfo> list = new ArrayList<CardInfo>();
                        for (int i = 0; i < array.length(); i++) {
                            CardInfo info = new CardInfo();
                            JSONObject object = array.optJSONObject(i);

                            // optString returns an empty string for missing keys, so a partial
                            // card object still yields a CardInfo with blank fields.
                            info.grantStatus = object.optString("GRANTSTATUS");
                            info.cardNumber = object.optString("BANKCARDNO");
                            info.bankName = object.optString("BANK_NAME");
                            info.cardType = object.optString("BANKCARDTYPE");
                            info.endNumber = object.optString("CANO");
                            info.bak_seq = object.optString("BAK_SEQ");
                            info.logoUrl = object.optString("BANK_LOGO_PATH");
                            info.canGrant = object.optString("CANGRANT");

                            list.add(info);
                        }
                        message.obj = list;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Order placement: success copies session and order fields from extra into the static
            // SessionInfo and WalletPay.orderInfo, then sends msg as what 2; a failed parse is
            // only printed and no message is sent.
            case 2001: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    String log = "post_order result:" + result.toString();
                    if (res.equals("200")) {
                        // If extra is missing, optJSONObject returns null and the first read
                        // throws before any static field is written.
                        JSONObject extra = result.optJSONObject("extra");
                        SessionInfo.isUser = extra.optString("is_user");
                        SessionInfo.uuid = extra.optString("uuid");
                        SessionInfo.money = extra.optString("money");
                        SessionInfo.havePayPassword = extra.optString("have_pay_password");
                        SessionInfo.haveCustCardNo = extra.optString("have_cust_card_no");
                        SessionInfo.email = extra.optString("email");
                        SessionInfo.sessionId = extra.optString("session_id");
                        // These writes reach the order object that WalletPay holds statically;
                        // they happen before sendMessage, so a handler reacting to what 2 already
                        // sees orderSn and payPrice.
                        WalletPay.orderInfo.orderSn = extra.optString("order_sn");
                        WalletPay.orderInfo.payPrice = extra.optString("pay_price");
                        message.obj = msg;
                        message.what = 2;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Payment: on res 200 or 201 two messages go out, first msg as what 0, then a status
            // string as what 1 for 200 or what 3 for 201; any other res sends only msg as what 0.
            case 2002: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "wallet_pay_order-" + result.toString();
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        JSONObject object = result.optJSONObject("extra");
                        // Only the 200 path refreshes the stored balance.
                        SessionInfo.money = object.optString("money");
                        // Example: extra {status:"1",msg:"ok"} gives the text "status=1&msg=ok";
                        // the values are joined as they are, without escaping.
                        String resp = "status=" + object.optString("status") + "&msg=" + object.optString("msg");
                        message.obj = resp;
                        message.what = 1;
                        Message errMsg = new Message();
                        errMsg.obj = msg;
                        errMsg.what = 0;
                        // This message is queued before the result message, so the handler sees
                        // the what 0 message first.
                        handler.sendMessage(errMsg);
                    } else if (res.equals("201")) {
                        JSONObject object = result.optJSONObject("extra");
                        String resp = "status=" + object.optString("status") + "&msg=" + object.optString("msg");
                        message.obj = resp;
                        message.what = 3;
                        Message errMsg = new Message();
                        errMsg.obj = msg;
                        errMsg.what = 0;
                        handler.sendMessage(errMsg);
                    }
                    else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    // All three paths share this call; on 200 and 201 it follows the earlier what
                    // 0 message.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
                break;
            }
            // On success the server msg is sent as what 1, otherwise as what 0; parse errors send
            // nothing.
            case 2003: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        message.obj = msg;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Success sends the URL string from extra as what 5; on failure a fixed no-URL text
            // replaces the server msg.
            case 1075: {
                String result = "bind-card-" + response;

                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject resData = new JSONObject(response);
                    String res = resData.getString("res");
                    String msg = resData.getString("msg");
                    Message message = new Message();
                    String log = "result:" + resData;
                    if (res.equals("200")) {
                        // optString gives an empty URL when extra has no URL key.
                        message.obj = resData.optJSONObject("extra").optString("URL");
                        message.what = 5;
                    } else {
                        message.obj = "没有获取到url";
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Registration: success stores uuid and telephone from extra in SessionInfo before
            // sending msg as what 1.
            case 2004: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "sdk_wallet_register result-" + result;
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        JSONObject extra = result.optJSONObject("extra");
                        SessionInfo.uuid = extra.optString("uuid");
                        SessionInfo.telephone = extra.optString("telephone");
                        message.obj = msg;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Success sends the extra.status string as what 1, not the msg.
            case 2011: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "sdk_wallet_check_sign-" + result.toString();
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        JSONObject object = result.optJSONObject("extra");
                        String status = object.optString("status");
                        message.obj = status;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Success uses what 2 here, not 1, so the handler for this request must treat 2 as
            // success.
            case 2005: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "sdk_wallet_set_pay_password-" + result.toString();
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        message.obj = msg;
                        message.what = 2;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Same parsing and static field writes as tag 2001, here for orders posted by
            // SolidPayActivity.postOrder; keep the two branches in step when the fields change.
            case 2007: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    String log = "sdk_wallet_logined_post_order result:" + result.toString();
                    if (res.equals("200")) { 
                        JSONObject extra = result.optJSONObject("extra");
                        SessionInfo.isUser = extra.optString("is_user");
                        SessionInfo.uuid = extra.optString("uuid");
                        SessionInfo.money = extra.optString("money");
                        SessionInfo.havePayPassword = extra.optString("have_pay_password");
                        SessionInfo.haveCustCardNo = extra.optString("have_cust_card_no");
                        SessionInfo.email = extra.optString("email");
                        SessionInfo.sessionId = extra.optString("session_id");
                        WalletPay.orderInfo.orderSn = extra.optString("order_sn");
                        WalletPay.orderInfo.payPrice = extra.optString("pay_price");
                        message.obj = msg;
                        message.what = 2;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Single card: success builds one CardInfo from extra and sends it as what 1; unlike
            // 2008, parse errors send the network-failure text.
            case 2009: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "sdk_wallet_check_auth-" + result.toString();
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        JSONObject object = result.optJSONObject("extra");
                        CardInfo info = new CardInfo();
                        info.grantStatus = object.optString("GRANTSTATUS");
                        info.cardNumber = object.optString("BANKCARDNO");
                        // This response carries the bank under BANKNAME, while the card list in
                        // 2008 reads BANK_NAME, and no logoUrl is filled here.
                        info.bankName = object.optString("BANKNAME");
                        info.cardType = object.optString("BANKCARDTYPE");
                        info.endNumber = object.optString("CANO");
                        info.bak_seq = object.optString("BAK_SEQ");
                        info.canGrant = object.optString("CANGRANT");
                        message.obj = info;
                        message.what = 1;
                    }
                    else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
                break;
            }
            // Success sends the extra.content text as what 1.
            case 1088: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        String log = "协议-" + result;
                        JSONObject extra = result.optJSONObject("extra");
                        String content = extra.optString("content");
                        message.obj = content;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Success sends only extra.email, as what 3; no other field of extra is read.
            case 1006: {
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject result = new JSONObject(response);
                    String log = "userinfo-" + result;
                    String res = result.getString("res");
                    String msg = result.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        String email = result.optJSONObject("extra").optString("email");
                        message.obj = email;
                        message.what = 3;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any other tag is ignored and sends no message.
            default:
                break;
            }
	}
}
