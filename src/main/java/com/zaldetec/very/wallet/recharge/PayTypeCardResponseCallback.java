/*
 * Parses server replies for the payment type selection screen and posts the outcome to the
 * activity's handler. Request 1049 returns the card list, where each JSON entry becomes a CardInfo
 * sent as code 1, or the server message is sent as code 0. Request 1075 returns the quick pay
 * binding URL as code 5, or a fixed error text as code 0. A null response in either case posts a
 * network error text as code 0.
 */
package com.zaldetec.very.wallet.recharge;

import android.os.Message;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PayTypeCardResponseCallback implements ResponseCallback {
   final PayTypeSelectAcivity activity;

   PayTypeCardResponseCallback(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(String response, int requestCode) {
      switch(requestCode) {
      case 1049:
         // A null response never reaches the JSON parser; it becomes a code 0 toast with a network
         // error text.
         if(response == null) {
            Message errorMessage = new Message();
            errorMessage.what = 0;
            errorMessage.obj = "网络连接失败，请检查你的网络连接";
            this.activity.handler.sendMessage(errorMessage);
            return;
         }

         String logText = "list_bankcard-" + response;

         try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws when res or msg is missing, so such replies go to the catch and
            // post nothing.
            String res = jsonObject.getString("res");
            String msg = jsonObject.getString("msg");
            Message message = new Message();
            if(res.equals("200")) {
               JSONArray cardArray = jsonObject.getJSONArray("extra");
               List cards = new ArrayList();
               int index = 0;

               // Walks extra by index up to its length, so an empty array still posts code 1 with
               // an empty list.
               while(true) {
                  if(index >= cardArray.length()) {
                     message.obj = cards;
                     message.what = 1;
                     break;
                  }

                  CardInfo info = new CardInfo();
                  JSONObject cardObject = cardArray.optJSONObject(index);
                  // optString turns missing keys into empty strings, so the string comparisons in
                  // the click listener never see null.
                  info.grantStatus = cardObject.optString("GRANTSTATUS");
                  info.cardNumber = cardObject.optString("BANKCARDNO");
                  info.bankName = cardObject.optString("BANK_NAME");
                  info.cardType = cardObject.optString("BANKCARDTYPE");
                  info.endNumber = cardObject.optString("CANO");
                  info.bak_seq = cardObject.optString("BAK_SEQ");
                  info.logoUrl = cardObject.optString("BANK_LOGO_PATH");
                  info.canGrant = cardObject.optString("CANGRANT");
                  // with the flag set only granted cards are listed
                  if(MyApplication.quickPayEnabled) {
                     if(info.grantStatus.equals("1")) {
                        cards.add(info);
                     }
                  } else {
                     cards.add(info);
                  }

                  ++index;
               }
            } else {
               message.obj = msg;
               message.what = 0;
            }

            // Posted on both branches, as code 1 with the list or code 0 with the server's msg.
            this.activity.handler.sendMessage(message);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      case 1075:
         String bindLogText = "bind-card-" + response;
         if(response == null) {
            Message errorMessage = new Message();
            errorMessage.what = 0;
            errorMessage.obj = "网络连接失败，请检查你的网络连接";
            this.activity.handler.sendMessage(errorMessage);
            return;
         }

         try {
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.getString("res");
            // msg must be present or getString throws into the catch, but its value is not used,
            // and a failure posts a fixed text instead.
            jsonObject.getString("msg");
            Message message = new Message();
            String resultText = "result:" + jsonObject;
            if(res.equals("200")) {
               // Success posts extra.URL as code 5, which the handler opens in the quick pay
               // binding screen as the BindUrl extra.
               message.obj = jsonObject.optJSONObject("extra").optString("URL");
               message.what = 5;
            } else {
               message.obj = "没有获取到url";
               message.what = 0;
            }

            this.activity.handler.sendMessage(message);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
            return;
         }
      // Other request codes are ignored.
      default:
      }
   }
}
