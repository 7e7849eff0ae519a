/*
 * Sends the listed ShSQ bets to the server through LotteryApi, with activity.callback receiving
 * the reply; a logged-out user is sent to login instead.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * Validates login and selection, then submits the ShSQ order.
 */
final class ShSQSubmitListener implements View.OnClickListener {

    final ShSQActivity activity;

    ShSQSubmitListener(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.loggedIn) {
            LoginActivity.start(activity);
        } else {
            // The stored user id, or an empty string if none is stored, goes into blueCodes before
            // the empty-list check.
            activity.blueCodes = PennyPrefs.getString(ShSQActivity.currentActivity, "user_uuid", "");
            if (activity.items.size() == 0) {
                activity.showToast("请选择号码");
            } else {
                // buildBetInfo is only reached with at least one item in the list.
                LotteryApi.submitBet(ShSQActivity.currentActivity, activity.blueCodes, activity.buildBetInfo(),
                        activity.callback);
            }
        }
    }
}
