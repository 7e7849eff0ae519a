/*
 * Keeps ShSQActivity.amount in step with the amount field as the user types, recomputing the total
 * after each non-blank change.
 */
package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher for amount input. Parses value and updates total.
 */
final class ShSQAmountWatcher implements TextWatcher {

    final ShSQActivity activity;

    ShSQAmountWatcher(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank text leaves amount at its last value; any other text must parse as an int or
        // parseInt throws.
        if (s.toString().trim().length() > 0) {
            activity.amount = Integer.parseInt(s.toString().trim());
            activity.updateTotal();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
