/*
 * Parses server replies for the pay order screen and passes each outcome to the activity's handler
 * as a Message, so the screen work runs in PayOrderHandler. Request 1024 becomes code 8 or 9, and
 * request 1027 becomes code 100 or 101. Any other request code is posted unchanged as its own
 * what.
 */
package com.zaldetec.very.wallet.recharge;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class PayOrderResponseCallback implements ResponseCallback {
   final PayOrderActivity activity;

   PayOrderResponseCallback(PayOrderActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(String response, int requestCode) {
      switch(requestCode) {
      case 1024:
         try {
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.optString("res");
            String msg = jsonObject.optString("msg");
            Message message = new Message();
            // Only res "200" copies extra.result into arg1 under code 8, and msg goes into obj on
            // both branches so code 9 can show it.
            if(res.equals("200")) {
               message.arg1 = jsonObject.optJSONObject("extra").optInt("result");
               message.what = 8;
            } else {
               message.what = 9;
            }

            message.obj = msg;
            this.activity.handler.sendMessage(message);
            return;
         } catch (Exception e) {
            this.activity.handler.sendEmptyMessage(9);
            return;
         }
      // Other request codes arrive as a bare message whose what equals the request code, so 1049
      // becomes what 1049, which PayOrderHandler ignores.
      default:
         Message message = new Message();
         message.what = requestCode;
         this.activity.handler.sendMessage(message);
         return;
      case 1027:
         try {
            JSONObject jsonObject = new JSONObject(response);
            String res = jsonObject.optString("res");
            String msg = jsonObject.optString("msg");
            Message payMessage = new Message();
            if(res.equals("200")) {
               // On success obj carries extra.url, which code 100 passes on as the payUrl extra.
               payMessage.obj = jsonObject.optJSONObject("extra").optString("url");
               payMessage.what = 100;
            } else {
               payMessage.what = 101;
               payMessage.obj = msg;
            }

            this.activity.handler.sendMessage(payMessage);
            return;
         } catch (Exception e) {
            // A parse failure posts an empty code 101, which the handler ignores because obj is
            // null.
            this.activity.handler.sendEmptyMessage(101);
            return;
         }
      }
   }
}
