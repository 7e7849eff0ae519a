/*
 * Opens ProtocolActivity with the argument "3" when the agreement link in the quick pay dialog is
 * tapped.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class QuickPayProtocolOpenListener implements View.OnClickListener {
   final PayTypeSelectAcivity activity;

   QuickPayProtocolOpenListener(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // The static currentActivity serves as the context here, not the stored activity field.
      ProtocolActivity.start(PayTypeSelectAcivity.currentActivity, "3");
   }
}
