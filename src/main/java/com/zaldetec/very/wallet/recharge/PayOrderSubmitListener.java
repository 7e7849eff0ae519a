package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

/**
 * Balance payment goes to password entry with order number and amount; other payment starts
 * payOrder directly.
 */
final class PayOrderSubmitListener implements View.OnClickListener {
   final PayOrderActivity activity;

   PayOrderSubmitListener(PayOrderActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if(this.activity.usesBalance) {
         Intent intent = new Intent();
         intent.setClass(this.activity, PayPasswordActivity.class);
         intent.putExtra("orderSn", this.activity.order.getOrdersn());
         intent.putExtra("money", this.activity.order.getOrderRealMoney());
         this.activity.startActivity(intent);
         // Finishing here means the password screen does not return to this order screen.
         this.activity.finish();
      } else {
         PayOrderActivity.payOrder(this.activity, this.activity.order.getOrdersn());
      }
   }
}
