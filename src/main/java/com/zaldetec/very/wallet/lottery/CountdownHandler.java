/*
 * Handles FiveOfElevenActivity messages: what 0 shows msg.obj as a toast. What 1000 lowers tick by
 * one and redraws timeText with the lottery name and the remaining time, or with a failure text
 * once tick is used up.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {

    final FiveOfElevenActivity activity;

    CountdownHandler(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.showToast(message.obj.toString());
                break;
            case 1000:
                if (activity.endTime != null) {
                    activity.tick--;
                    // With tick at 1, the decrement gives 0 and the failure text replaces the
                    // countdown. A start value that is already negative also lands here.
                    if (activity.tick <= 0) {
                    	activity.timeText.setText("彩票信息获取失败，请刷新页面");
                    } else {
                        activity.timeText.setText(activity.lotteryName + "期截止剩：" + LotteryApi.formatDuration(activity.tick));
                    }
                }
                break;
        }
    }
}
