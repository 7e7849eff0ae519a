/*
 * Flips ShSQActivity.stopAfterBonus between 0 and 1 on each tap and sets the chase icon to match.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Toggles the stopAfterBonus flag and its icon.
 */
final class ShSQFollowToggleListener implements View.OnClickListener {

    final ShSQActivity activity;

    ShSQFollowToggleListener(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as off; any other value is treated as on and reset to 0.
        if (activity.stopAfterBonus == 0) {
            activity.zhuihaoIcon.setImageResource(R.drawable.icon_zhuijia);
            activity.stopAfterBonus = 1;
        } else {
            activity.zhuihaoIcon.setImageResource(R.drawable.icon_zhuijia_no);
            activity.stopAfterBonus = 0;
        }
    }
}
