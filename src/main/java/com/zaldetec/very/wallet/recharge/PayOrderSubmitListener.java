/*
 * Submit button handler for the pay order screen, which picks the payment route from the
 * activity's isYueSufficient flag.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

/**
 * Balance payment goes to password entry with order number and amount; other payment starts
 * requestAlipayUrl directly.
 */
final class PayOrderSubmitListener implements View.OnClickListener {
   final PayOrderActivity activity;

   PayOrderSubmitListener(PayOrderActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if(this.activity.isYueSufficient) {
         Intent intent = new Intent();
         intent.setClass(this.activity, PayPasswordActivity.class);
         intent.putExtra("orderSn", this.activity.order.getOrdersn());
         intent.putExtra("money", this.activity.order.getOrderRealMoney());
         intent.putExtra("orderType", "phone");
         intent.putExtra("third_order_sn", this.activity.order.getThird_order_sn());
         this.activity.startActivity(intent);
         // The order screen finishes after starting password entry, so the back key from that
         // screen does not return to this order.
         this.activity.finish();
      } else {
         // On this path the order screen stays open and only the order number is handed on.
         PayOrderActivity.requestAlipayUrl(this.activity, this.activity.order.getOrdersn());
      }
   }
}
