/*
 * Opens the bank card popup over the pay screen, anchored on cardBankText; the activity serves
 * both as the popup's owner and as its context.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.Gravity;
import android.view.View;

final class OpenBankCardPopupClickListener implements View.OnClickListener {

  OpenBankCardPopupClickListener(AirBillPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new BankCardPopupWindow(activity, activity, activity.cardBankText)
        .showAtLocation(activity.cardBankText, Gravity.CENTER, 0, 0);

  }
  
  final AirBillPayActivity activity;
  
}
