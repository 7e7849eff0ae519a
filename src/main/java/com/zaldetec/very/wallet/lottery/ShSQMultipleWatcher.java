/*
 * Reads the issue count typed into issueEdit, forces it to at least 1, shows the chase options
 * only for counts above 1, and recomputes the total.
 */
package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Text watcher for chase multiple (zhuihao). Parsing input >1 shows chase
 * options; =0 resets to 1; =1 hides chase options.
 */
final class ShSQMultipleWatcher implements TextWatcher {

    final ShSQActivity activity;

    ShSQMultipleWatcher(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blank text keeps the previous issueNum and skips the total update.
        if (s.toString().trim().length() > 0) {
            activity.issueNum = Integer.parseInt(s.toString().trim());
            if (activity.issueNum == 0) {
                // setText fires this watcher again with "1" before the next lines run, so typing 0
                // ends with the field showing 1, the options hidden and updateTotal called twice.
                activity.issueEdit.setText("1");
                activity.issueNum = 1;
                activity.zhuihaoLayout.setVisibility(View.GONE);
            } else if (activity.issueNum == 1) {
                activity.zhuihaoLayout.setVisibility(View.GONE);
            } else if (activity.issueNum > 1) {
                activity.zhuihaoLayout.setVisibility(View.VISIBLE);
            }
            activity.updateTotal();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
