/*
 * Reveals commonLayout on the pay screen when the card number field is edited away from the card
 * number loaded from the server.
 */
package com.zaldetec.very.wallet.ticket;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CardNoTextWatcher implements TextWatcher {

  CardNoTextWatcher(AirBillPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Needs checked set, more than 12 characters, and trimmed text that differs from unusedText;
    // nothing here hides the layout again.
    if (activity.checked && s.length() > 12
        && !activity.unusedText.equals(s.toString().trim())) {
      activity.commonLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
  
  final AirBillPayActivity activity;
  
}
