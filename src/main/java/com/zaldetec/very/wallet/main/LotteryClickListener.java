/*
 * Click handler that opens the lottery center, starting it from the static
 * NewMainActivity.currentActivity instead of the held activity.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.lottery.LotteryCenterActivity;

final class LotteryClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    LotteryClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        LotteryCenterActivity.start(NewMainActivity.currentActivity);
    }
}
