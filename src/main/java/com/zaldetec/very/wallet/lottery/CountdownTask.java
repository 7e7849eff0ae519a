/*
 * Timer callback that only posts message 1000, so the countdown UI update runs on the activity
 * handler's thread and not on the timer thread.
 */
package com.zaldetec.very.wallet.lottery;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    final FiveOfElevenActivity activity;

    CountdownTask(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(1000);
    }
}
