/*
 * Corrects the withdrawal amount field in place as the user types. Every rule is applied from
 * onTextChanged.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldetec.very.wallet.MyApplication;

/**
 * Limits the amount field to two decimals and to at most MyApplication.amountLimit.
 */
final class AmountTextWatcher implements TextWatcher {
    final BalanceWithdrawalsActivity activity;

    AmountTextWatcher(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Reads the whole field rather than s, so it sees any text already corrected by an earlier
        // call.
        String textStr = this.activity.amountEdit.getText().toString();
        // A lone dot would make parseDouble fail below, so the field is cleared first.
        if (textStr.equals(".")) {
            this.activity.amountEdit.setText("");
            return;
        }
        // keep at most two decimal places
        if (textStr.contains(".") && (textStr.length() - 1) - textStr.indexOf(".") > 2) {
            // Example: "12.3456" has its dot at index 2, and 7 - 1 - 2 = 4 > 2, so the text
            // becomes its first 5 characters, "12.34". setText fires this watcher again on the
            // shorter text, and the cursor is moved to the end.
            CharSequence temp = textStr.subSequence(0, textStr.indexOf(".") + 3);
            this.activity.amountEdit.setText(temp);
            this.activity.amountEdit.setSelection(temp.length());
        }
        // An empty field skips the parse. A value over the limit is wiped and a toast is shown.
        if (s.length() > 0 && Double.valueOf(Double.parseDouble(textStr)).doubleValue() > MyApplication.amountLimit) {
            this.activity.amountEdit.setText("");
            this.activity.showToast("\u8bf7\u8f93\u5165\u5408\u9002\u91d1\u989d");
        }
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }
}
