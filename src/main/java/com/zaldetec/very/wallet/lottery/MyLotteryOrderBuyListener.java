/*
 * Reopens the betting screen for the game of the first order row so the user can buy again. It
 * parses that row's game code and starts DaLeTouActivity, ShSQCommonActivity or
 * FiveOfElevenActivity for codes 50, 1 and 56.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for repurchase button. Navigates to the corresponding lottery
 * game activity based on the game code.
 */
final class MyLotteryOrderBuyListener implements View.OnClickListener {

    final MyLotteryOrderActivity activity;

    MyLotteryOrderBuyListener(MyLotteryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no rows there is nothing to read, so the click is ignored.
        if (activity.lotteryInfos.size() != 0) {
            // Only row 0 decides the target; game_code must be a decimal integer string or
            // Integer.valueOf throws.
            int game_code = Integer.valueOf(activity.lotteryInfos.get(0).game_code);
            activity.showToast("buy" + game_code);
            // Codes other than 50, 1 and 56 still show the toast but start nothing.
            switch (game_code) {
                case 50:
                    activity.startActivity(new Intent(MyLotteryOrderActivity.currentActivity, DaLeTouActivity.class));
                    break;
                case 1:
                    activity.startActivity(new Intent(MyLotteryOrderActivity.currentActivity, ShSQCommonActivity.class));
                    break;

                case 56:
                    activity.startActivity(new Intent(MyLotteryOrderActivity.currentActivity, FiveOfElevenActivity.class));
                    break;
            }
        }
    }
}
