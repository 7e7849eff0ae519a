/*
 * When the card field gains focus, spaces are stripped. If more than 10 characters remain (e.g.
 * "6222 0200 123" gives 11), the bank name is requested.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class CardNumberFocusListener implements View.OnFocusChangeListener {
    private final AddBankCardActivity	activity;

    CardNumberFocusListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            String cardNumber = this.activity.cardNumberEdit.getText().toString().replaceAll(" ", "");
            String lastCard = "focus" + cardNumber;
            if (cardNumber.length() > 10) {
                AddBankCardActivity.requestBankName(activity, cardNumber);
            }
        }
    }
}
