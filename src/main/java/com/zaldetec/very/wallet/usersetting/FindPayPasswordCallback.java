/*
 * Turns HTTP responses for FindPayPasswordActivity into Message objects posted to the activity's
 * handler. Both request codes are handled the same way: a null response or any parsing failure
 * becomes what 0 with a generic network-failure text, and a parsed reply becomes what 0 with the
 * server's msg unless res is "200". The two codes differ only in the success value: 1009 sends
 * what 2 and 1052 sends what 1.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class FindPayPasswordCallback implements ResponseCallback {
   final FindPayPasswordActivity activity;


   FindPayPasswordCallback(FindPayPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(String response, int requestCode) {
      Message message;
      // A request code other than 1009 or 1052 posts no message, so the handler is never notified.
      switch(requestCode) {
      case 1009:
         // A null response is treated as a failed connection rather than a server error.
         if(response == null) {
            message = new Message();
            message.what = 0;
            message.obj = "网络连接失败，请检查你的网络连接";
            this.activity.handler.sendMessage(message);
         } else {
            try {
               // Both res and msg must be present; if either key is missing, getString throws and
               // the catch posts the generic failure text instead of any server text.
               JSONObject json = new JSONObject(response);
               String res = json.getString("res");
               String msg = json.getString("msg");
               Message result = new Message();
               // Example: {"res":"200","msg":"ok"} posts what 2 with obj "ok", while
               // {"res":"500","msg":"bad"} posts what 0 with obj "bad".
               if(res.equals("200")) {
                  result.obj = msg;
                  result.what = 2;
               } else {
                  result.obj = msg;
                  result.what = 0;
               }

               this.activity.handler.sendMessage(result);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               Message error = new Message();
               error.what = 0;
               error.obj = "网络连接失败，请检查你的网络连接";
               this.activity.handler.sendMessage(error);
               return;
            }
         }
         break;
      case 1052:
         if(response == null) {
            message = new Message();
            message.what = 0;
            message.obj = "网络连接失败，请检查你的网络连接";
            this.activity.handler.sendMessage(message);
         } else {
            try {
               JSONObject json = new JSONObject(response);
               String res = json.getString("res");
               String msg = json.getString("msg");
               StringBuilder logText = (new StringBuilder("data-")).append(response.toString());
               Message result = new Message();
               if(res.equals("200")) {
                  result.obj = msg;
                  result.what = 1;
               } else {
                  result.obj = msg;
                  result.what = 0;
               }

               this.activity.handler.sendMessage(result);
               return;
            } catch (Exception e) {
               e.printStackTrace();
               Message error = new Message();
               error.what = 0;
               error.obj = "网络连接失败，请检查你的网络连接";
               this.activity.handler.sendMessage(error);
               return;
            }
         }
      }

   }
}
