/*
 * Timer callback that posts message 1000 to the DT activity's handler, so each tick's UI update
 * runs on the handler's thread.
 */
package com.zaldetec.very.wallet.lottery;

import java.util.TimerTask;

final class DtCountdownTask extends TimerTask {

    final FiveOfElevenDTActivity activity;

    DtCountdownTask(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(1000);
    }
}
