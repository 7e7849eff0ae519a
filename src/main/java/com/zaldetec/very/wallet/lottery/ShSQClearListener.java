package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Clears all selected bet items and refreshes the activity.
 */
final class ShSQClearListener implements View.OnClickListener {

    final ShSQActivity activity;

    ShSQClearListener(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.items.clear();
        // Called after every change to items, so totals are recomputed from the emptied list.
        activity.updateTotal();
    }
}
