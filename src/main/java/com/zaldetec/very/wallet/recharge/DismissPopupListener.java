/*
 * Click listener that closes the quick pay dialog held by the payment type selection activity.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
   final PayTypeSelectAcivity activity;

   DismissPopupListener(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      this.activity.quickPayDialog.dismiss();
   }
}
