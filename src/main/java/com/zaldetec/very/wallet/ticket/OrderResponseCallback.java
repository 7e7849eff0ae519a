/*
 * Parses the JSON replies to the pay screen's four requests and turns each into a Message for
 * activity.handler, which acts on the what code. The id passed to onResponse picks the request. A
 * null response or any parse error becomes that request's failure code with a network-error text.
 * Replies are read as objects with string fields res and msg, plus an extra array on some paths.
 * Only the card list reply and the card check reply write to the activity, filling passengerList
 * or setting unusedText, selectedBankId and creditCardType.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderResponseCallback implements ResponseCallback {

  /**
   * 请求不使用的卡
   */
  private static final int UNUSED_CARD = 1037;
  
  /**
   * 验证银行卡信息
   */
  private static final int VALIDATECARD = 1038;
  
  /**
   * 获取不使用的相关银行卡
   */
  private static final int UNUSED_BANK = 1039;
  
  /**
   * 创建订单
   */
  private static final int BUILD_ORDER = 1040;
  
  
  OrderResponseCallback(AirBillPayActivity activity) {
    this.activity = activity;
  }

  /**
   * Ids other than the four constants match no case and send nothing.
   */
  @Override
  public void onResponse(String response, int id) {
    switch (id) {
    
    case UNUSED_CARD:
      // Null means the request itself failed; code 101 makes the handler retry the card list
      // request.
      if (response == null) {
        // 0-加载不使用的卡失败
        Message msg0 = new Message();
        msg0.what = 101;
        msg0.obj = "网络连接失败，请检查你的网络连接";
        activity.handler.sendMessage(msg0);
      } else {
        try {
          JSONObject jsonObject = new JSONObject(response);
          // getString throws when res or msg is missing, so such a reply ends in the catch with
          // code 101.
          String responseValue = jsonObject.getString("res");
          String messageValue = jsonObject.getString("msg");
          Message reponseMessage = new Message();
          if (responseValue.equals("200")) {
            // 1-存在不使用的卡
            JSONArray jsonArray = jsonObject.optJSONArray("extra");
            for (int i = 0; i < jsonArray.length(); i++) {
              HashMap<String, String> map = new HashMap<String, String>();
              JSONObject cardInfoObject = jsonArray.optJSONObject(i);
              map.put("card_id", cardInfoObject.optString("card_id"));
              map.put("card_name", cardInfoObject.optString("card_name"));
              // Each card becomes a map of card_id and card_name, where optString yields an empty
              // string for a missing key; maps are appended to whatever passengerList already
              // holds.
              activity.passengerList.add(map);
            }

            // The handler takes no action on 100; the list was already filled above.
            reponseMessage.what = 100;
          } else {
            // 0-不存在不使用的卡
            reponseMessage.obj = messageValue;
            reponseMessage.what = 101;
          }
          activity.handler.sendMessage(reponseMessage);
        } catch (Exception e) {
          e.printStackTrace();
          Message errorMsg = new Message();
          errorMsg.obj = "网络连接失败，请检查你的网络连接";
          errorMsg.what = 101;
          activity.handler.sendMessage(errorMsg);
        }
      }
      break;
    case VALIDATECARD:
      if (response == null) {
        // 0-请求绑卡失败
        Message msg0 = new Message();
        // 202 makes the handler show the text as a toast.
        msg0.what = 202;
        msg0.obj = "网络连接失败，请检查你的网络连接";
        activity.handler.sendMessage(msg0);
      } else {
        try {
          String responseTestString = "-" + response;
          JSONObject jsonObject = new JSONObject(response);
          String responseValue = jsonObject.getString("res");
          String messageValue = jsonObject.getString("msg");
          Message reponseMessage = new Message();
          if (responseValue.equals("200")) {
            JSONArray jsonArray = jsonObject.optJSONArray("extra");
            // Only the first entry of extra is read; an empty or absent array leads to a null and
            // ends in the catch with code 202.
            JSONObject cardInfoObject = jsonArray.optJSONObject(0);
            // The card number is kept as the server sent it; the pay screen compares typed text
            // against unusedText.
            activity.unusedText = cardInfoObject.optString("card_no");
            // 绑卡成功 显示不使用预存款网络请求成功
            activity.selectedBankId = cardInfoObject.optString("bank_id");
            // bank_id serves both as the chosen bank for later card checks and as the card type.
            activity.creditCardType = activity.selectedBankId;
            // The bank name goes in obj; on 200 the handler puts it in cardBankText and fills the
            // number field with unusedText.
            reponseMessage.obj = cardInfoObject.optString("bank_name");
            reponseMessage.what = 200;
          } else if (responseValue.equals("203")) {
            // 203 请求绑卡异常
            reponseMessage.obj = messageValue;
            reponseMessage.what = 203;
          } else {
            // 请求绑卡失败
            reponseMessage.obj = messageValue;
            reponseMessage.what = 202;
          }
          activity.handler.sendMessage(reponseMessage);

        } catch (Exception e) {
          e.printStackTrace();
          Message errorMsg = new Message();
          errorMsg.obj = "网络连接失败，请检查你的网络连接";
          errorMsg.what = 202;
          activity.handler.sendMessage(errorMsg);
        }
      }
      break;
    case UNUSED_BANK:
      if (response == null) {
        // 0-加载不使用的卡失败
        Message msg0 = new Message();
        // 301 makes the handler repeat the card check using the current card number and selected
        // bank.
        msg0.what = 301;
        msg0.obj = "网络连接失败，请检查你的网络连接";
        activity.handler.sendMessage(msg0);
      } else {
        try {
          String responseTestString = "-" + response;
          JSONObject jsonObject = new JSONObject(response);
          String responseValue = jsonObject.getString("res");
          String messageValue = jsonObject.getString("msg");
          Message reponseMessage = new Message();
          if (responseValue.equals("200")) {
            // On success only msg is passed on, and the handler shows it as a toast for 300.
            reponseMessage.obj = messageValue;
            reponseMessage.what = 300;
          } else {
            // 0-不存在不使用的卡
            reponseMessage.obj = messageValue;
            reponseMessage.what = 301;
          }
          activity.handler.sendMessage(reponseMessage);

        } catch (Exception e) {
          e.printStackTrace();
          Message errorMsg = new Message();
          errorMsg.obj = "网络连接失败，请检查你的网络连接";
          errorMsg.what = 301;
          activity.handler.sendMessage(errorMsg);
        }
      }
      break;
    case BUILD_ORDER:
      if (response == null) {
        // 建单异常
        // 0-请求建单失败
        Message msg0 = new Message();
        // Order-creation failures use what 0, which the handler shows as a toast.
        msg0.what = 0;
        msg0.obj = "网络连接失败，请检查你的网络连接";
        activity.handler.sendMessage(msg0);
      } else {
        try {
          String responseTestString = "-build--" + response;
          JSONObject jsonObject = new JSONObject(response);
          String responseValue = jsonObject.getString("res");
          String messageValue = jsonObject.getString("msg");
          Message reponseMessage = new Message();
          if (responseValue.equals("200")) {
            JSONArray jsonArray = jsonObject.optJSONArray("extra");
            for (int i = 0; i < jsonArray.length(); i++) {
            }
            // 建单成功,支付成功
            reponseMessage.obj = messageValue;
            // 400 makes the handler open the order success screen with extra all set to "suc".
            reponseMessage.what = 400;
          } else if (responseValue.equals("221")) {
            // 建单成功,支付异常
            reponseMessage.obj = messageValue;
            // 401 is only shown as a toast.
            reponseMessage.what = 401;
          } else if (responseValue.equals("220")) {
            // 业务编号支付失败
            JSONArray jsonArray = jsonObject.optJSONArray("extra");

            // Builds one text from extra with a line for each passenger; a failed passenger's text
            // ends with a newline, a successful one's does not.
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject cardInfoObject = jsonArray.optJSONObject(i);
              String passenger_str = cardInfoObject.optString("passenger_str");
              String is_success = cardInfoObject.optString("is_success");
              // Only is_success equal to "1" counts as success; any other value, including a
              // missing field, counts as failure.
              if (is_success.equals("1")) {
                buffer.append(passenger_str + "机票订购成功！");
              } else {
                buffer.append(passenger_str + "机票订购失败！\n");
              }
            }
            reponseMessage.obj = buffer.toString();
            // 402 shows the summary and passes it to the success screen as extra all.
            reponseMessage.what = 402;
          } else {
            // Other res values leave what at its default 0, so the handler shows msg as a toast,
            // as it does for a failure.
            reponseMessage.obj = messageValue;
          }

          activity.handler.sendMessage(reponseMessage);

        } catch (Exception e) {
          e.printStackTrace();
          Message errorMsg = new Message();
          errorMsg.obj = "网络连接失败，请检查你的网络连接";
          errorMsg.what = 0;
          activity.handler.sendMessage(errorMsg);
        }
      }
      break;
    }
    
  }
  
  /**
   * Pay screen whose handler receives every message and whose fields the card replies update.
   */
  final AirBillPayActivity activity;
  
}
