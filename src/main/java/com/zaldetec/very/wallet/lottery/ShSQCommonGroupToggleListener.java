/*
 * Shows or hides the draw result list on each tap and swaps the arrow icon to match.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Collapse/expand toggle for the draw result list.
 */
final class ShSQCommonGroupToggleListener implements View.OnClickListener {

    final ShSQCommonActivity activity;

    ShSQCommonGroupToggleListener(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // resultPending true means the list is visible; each branch changes the flag, the
        // visibility and the icon together.
        if (activity.resultPending) {
            activity.listLayout.setVisibility(View.GONE);
            activity.resultPending = false;
            activity.flagLogo.setImageResource(R.drawable.item_group_arrow);
        } else {
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.resultPending = true;
            activity.flagLogo.setImageResource(R.drawable.item_group_arrow_up);
        }
    }
}
