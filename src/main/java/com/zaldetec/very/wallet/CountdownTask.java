/*
 * Counts down MyApplication.timerInterval on each tick while no activity is visible; at zero it
 * flags that a gesture check is required, restores the interval from timeoutSeconds and stops both
 * itself and refreshTimer.
 */
package com.zaldetec.very.wallet;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {

    @Override
    public final void run() {
        if (!MyApplication.activityVisible) {
            MyApplication.timerInterval = MyApplication.timerInterval - 1;
            if (MyApplication.timerInterval <= 0) {
                MyApplication.forceGestureCheck = true;
                MyApplication.timerInterval = MyApplication.timeoutSeconds;
                cancel();
                MyApplication.refreshTimer.cancel();
            }
        }
    }
}
