/*
 * Handles FiveOfElevenDTActivity messages: what 0 shows msg.obj as a toast. What 1000, posted by
 * DtCountdownTask, lowers time by one and writes kaicode and the remaining time into timeTx.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

final class DtCountdownHandler extends Handler {

    final FiveOfElevenDTActivity activity;

    DtCountdownHandler(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.showToast(message.obj.toString());
                break;
            case 1000:
                // Ticks are ignored until chend has been loaded.
                if (activity.chend != null) {
                    activity.time--;
                    // Once time reaches zero, the failure text is shown instead. If chend has
                    // already passed when it is loaded, time starts negative and this branch is
                    // taken from the first tick.
                    if (activity.time <= 0) {
                    	activity.timeTx.setText("彩票信息获取失败，请刷新页面");
                    } else {
                        activity.timeTx.setText(activity.kaicode + "期截止剩：" + LotteryApi.formatDuration(activity.time));
                    }
                }
                break;
        }
    }
}
