/*
 * Click listener on the pay order screen that opens the balance recharge screen for a result.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.BalanceRechargeActivity;

final class BalanceRechargeOpenListener implements View.OnClickListener {
   final PayOrderActivity activity;

   BalanceRechargeOpenListener(PayOrderActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(this.activity, BalanceRechargeActivity.class);
      // Request code 101 marks this launch in the result the pay order activity receives later.
      this.activity.startActivityForResult(intent, 101);
   }
}
