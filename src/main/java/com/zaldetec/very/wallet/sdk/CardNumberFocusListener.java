/*
 * Asks the server for the bank name when the card number field gains focus, sending the number
 * typed so far with spaces stripped. Replies go to the activity's handler. Numbers of ten digits
 * or fewer, and focus losses, send nothing.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class CardNumberFocusListener implements View.OnFocusChangeListener {
  final SDKAddBankActivity activity;

  CardNumberFocusListener(SDKAddBankActivity addBankActivity) {
    activity = addBankActivity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      final String cardNumber = activity.bankNumEdit.getText().toString()
          .replaceAll(" ", "");
      final String str = "focus" + cardNumber;
      if (cardNumber.length() > 10) {
        SdkRequests.getBankName(SDKAddBankActivity.currentActivity, new HandlerCallback(activity.handler),
            cardNumber);
      }
    }
  }
}
