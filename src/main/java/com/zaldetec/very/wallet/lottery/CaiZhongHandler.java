/*
 * Acts on CaiZhongActivity messages on the handler's thread: what 0 moves the ad pager to the
 * activity's currentIndex, what 1 calls refreshView, and any other code is ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

final class CaiZhongHandler extends Handler {

    final CaiZhongActivity activity;

    CaiZhongHandler(CaiZhongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.adViewPager.setCurrentItem(this.activity.currentIndex);
                break;
            case 1:
                this.activity.refreshView();
                break;
        }
    }
}
