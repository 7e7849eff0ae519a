/*
 * Click listener that leaves the pay order screen by finishing its activity, with no result set.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

final class PayOrderCloseListener implements View.OnClickListener {
   final PayOrderActivity activity;

   PayOrderCloseListener(PayOrderActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.finish();
   }
}
