/*
 * Parses the JSON replies for three request ids and forwards each result to the activity's handler
 * as a Message. A null body always becomes a code-0 network-failure toast. For the other cases,
 * "res" equal to "200" picks the success code: 2 for 1079, 3 for 1087, and 1 for 1086; any other
 * value posts "msg" under code 0. For request 1087, success writes payRemark and extraInfo on the
 * activity before the message is sent, so the handler can read them when it processes code 3.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopResponseHandler implements ResponseCallback {
  final ShopPayDetailActivity activity;

  ShopResponseHandler(ShopPayDetailActivity shopPayDetailActivity) {
    activity = shopPayDetailActivity;
  }

  @Override
  public final void onResponse(String api, int responseCode) {
    Message msg;
    // Response codes other than 1079, 1087 and 1086 fall to default and are ignored.
    switch (responseCode) {
      default:
        break;
      case 1079: // 获取优惠券信息
        if (api == null) {
          msg = new Message();
          msg.what = 0;
          msg.obj = "网络连接失败，请检查你的网络连接";
          activity.handler.sendMessage(msg);
        } else {
          try {
            String getDataMsg = "get card data:"+api;
            JSONObject jsonObject = new JSONObject(api);
            // optString never throws on a missing key, so a reply without "res" simply takes the
            // error branch below.
            String resultCode = jsonObject.optString("res");
            String errorInfo = jsonObject.optString("msg");
            Message message1 = new Message();
            if (resultCode.equals("200")) {
              message1.obj = errorInfo;
              message1.what = 2;
            } else {
              message1.what = 0;
              message1.obj = errorInfo;
            }
            activity.handler.sendMessage(message1);
          } catch (Exception e) {
            // A parse failure here is only logged, so the user sees no message.
            e.printStackTrace();
          }
        }
        break;
      case 1087: // 提交支付订单
        String logMsg = "data==null?" + (api == null);
        if (api == null) {
          msg = new Message();
          msg.what = 0;
          msg.obj = "网络连接失败，请检查你的网络连接";
          activity.handler.sendMessage(msg);
        } else {
          try {
            JSONObject jsonObject = new JSONObject(api);
            // Unlike the other cases, getString throws JSONException when "res" or "msg" is
            // absent. That lands in the catch block, which posts the network-failure toast.
            String resultCode = jsonObject.getString("res");
            String errorInfo = jsonObject.getString("msg");
            Message message = new Message();
            String normalMsg = "data:" + api + " errorinfo:" + errorInfo +
              " resultcode:" + resultCode;
            if (resultCode.equals("200")) {
              JSONObject extraInfo = jsonObject.optJSONObject("extra");
              // These fields are written before sendMessage queues code 3, so they are already set
              // when the handler reads them.
              activity.payRemark = extraInfo.optString("order_sn");
              activity.extraInfo = extraInfo.optString("pay_price");
              message.obj = errorInfo;
              message.what = 3;
            } else {
              message.obj = errorInfo;
              message.what = 0;
            }
            activity.handler.sendMessage(message);
          } catch (Exception e) {
            e.printStackTrace();
            // Any exception during parsing, including a missing "extra" object on success, is
            // reported to the user as a network failure.
            Message errorMessage = new Message();
            errorMessage.obj = "网络连接失败，请检查你的网络连接";
            errorMessage.what = 0;
            activity.handler.sendMessage(errorMessage);
          }
        }
        break;
      case 1086: //商城商家信息
        JSONArray extraInfo;
        if (api == null) {
          msg = new Message();
          msg.what = 0;
          msg.obj = "网络连接失败，请检查你的网络连接";
          activity.handler.sendMessage(msg);
        } else {
          try {
            JSONObject jsonObject = new JSONObject(api);
            String resultCode = jsonObject.optString("res");
            String errorInfo = jsonObject.optString("msg");
            msg = new Message();
            if (resultCode.equals("200")) {
              String shop_detail = "shop_detail:" + jsonObject;
              ShopCardInfo shopCardInfo;
              // Each element of "extra" becomes one ShopCardInfo. A reply with an empty array
              // yields an empty list, and the handler then keeps its current card.
              extraInfo = jsonObject.optJSONArray("extra");
              List<ShopCardInfo> popularCard = new ArrayList<ShopCardInfo>();
              for (int j = 0; j < extraInfo.length(); j++) {
                JSONObject carinfo = extraInfo.optJSONObject(j);
                shopCardInfo = new ShopCardInfo();
                shopCardInfo.shop_id = carinfo.optString("shop_id");
                shopCardInfo.card_id = carinfo.optString("card_id");
                shopCardInfo.card_name = carinfo.optString("card_name");
                shopCardInfo.logo = carinfo.optString("logo");
                shopCardInfo.card_color = carinfo.optString("card_color");
                shopCardInfo.discount = carinfo.optString("discount");
                shopCardInfo.start_time = carinfo.optString("start_time");
                shopCardInfo.end_time = carinfo.optString("end_time");
                shopCardInfo.effect_time = carinfo.optString("effect_time");
                shopCardInfo.is_get = carinfo.optString("is_get");
                shopCardInfo.is_over = carinfo.optString("is_over");
                popularCard.add(shopCardInfo);
              }
              msg.obj = popularCard;
              msg.what = 1;
            } else {
              msg.what = 0;
              msg.obj = errorInfo;
            }
            activity.handler.sendMessage(msg);
          } catch (Exception e2) {
            // As with 1079, a parse failure only prints a stack trace, so no message reaches the
            // handler.
            e2.printStackTrace();
          }
        }
        break;
    }
  }
}
