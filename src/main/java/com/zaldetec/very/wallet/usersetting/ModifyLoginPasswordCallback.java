/*
 * Turns HTTP responses for ModifyLoginPasswordActivity into messages for
 * ModifyLoginPasswordHandler. For both request codes, a null response or a parse failure becomes
 * what 0 with a generic network-failure text, and a parsed reply becomes what 0 with the server's
 * msg unless res is "200". On success, 1015 sends what 1, which the handler uses to finish the
 * screen with a toast, and 2012 sends what 2, which logs the user out.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class ModifyLoginPasswordCallback implements ResponseCallback {
   final ModifyLoginPasswordActivity activity;


   ModifyLoginPasswordCallback(ModifyLoginPasswordActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(String response, int requestCode) {
      Message message;
      // Any other request code posts nothing, so the handler's dismissLoading call is not reached
      // for it.
      switch(requestCode) {
      case 1015:
         if(response == null) {
            message = new Message();
            message.what = 0;
            message.obj = "网络连接失败，请检查你的网络连接";
            this.activity.handler.sendMessage(message);
         } else {
            try {
               // A reply missing res or msg makes getString throw, and the catch then posts the
               // generic failure text rather than any server message.
               JSONObject json = new JSONObject(response);
               String res = json.getString("res");
               String msg = json.getString("msg");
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
         break;
      case 2012:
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
               Message result = new Message();
               // Example: {"res":"200","msg":"done"} yields what 2, so the handler logs out, while
               // {"res":"401","msg":"no"} yields what 0 and a toast of "no".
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
      }

   }
}
