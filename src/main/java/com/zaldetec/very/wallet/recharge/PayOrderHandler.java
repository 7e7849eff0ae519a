/*
 * Main-thread handler for the pay order screen that turns the what codes from
 * PayOrderResponseCallback into screen actions. Code 8 sets the order's balance flag and redraws
 * the order, or reports too little balance. Codes 9 and 101 show the server text, and code 100
 * opens the payment page with the received URL.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.notuse.AlipayPayActivity;

final class PayOrderHandler extends Handler {
   final PayOrderActivity activity;

   PayOrderHandler(PayOrderActivity activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message message) {
      switch(message.what) {
      case 8:
         // arg1 holds the server's extra.result, and only 1 counts as enough balance.
         if(message.arg1 == 1) {
            this.activity.order.setOrderYueEnough(true);
            PayOrderActivity.refreshOrderViews(this.activity);
            return;
         }

         this.activity.showToast("余额不足");
         return;
      case 9:
         if(message.obj != null) {
            this.activity.showToast(message.obj.toString());
         }
         return;
      case 100:
         String payUrl = (String)message.obj;
         Intent intent = new Intent();
         intent.setClass(this.activity, AlipayPayActivity.class);
         intent.putExtra("payUrl", payUrl);
         this.activity.startActivity(intent);
         return;
      case 101:
         if(message.obj != null) {
            this.activity.showToast((String)message.obj);
            return;
         }
      // Code 101 with a null obj ends here and does nothing, as do codes that are not listed.
      default:
      }
   }
}
