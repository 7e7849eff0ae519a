/*
 * Handles messages on its Looper's thread: each message first dismisses the shared loading
 * indicator, then what 0 shows message.obj as toast text, what 2 refreshes the ad indicators, and
 * any other what does nothing more.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

final class CaiZhongHandler2 extends Handler {
    final CaiZhongActivity activity;

    CaiZhongHandler2(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        CaiZhongActivity.dismissLoading();

        switch (message.what) {
            case 0:
                this.activity.showToast(message.obj.toString()); // 显示信息
                return;

            case 1:
            default:
                return;

            case 2:
                // What 2 hands control back to the activity through updateAdIndicators.
                this.activity.updateAdIndicators();
                return;
        }
    }
}
