/*
 * Applies KaiJiangActivity messages on the handler's thread. What 0 shows msg.obj as a toast. What
 * 1 replaces the contents of kaiJiangItems with the List in msg.obj, as WinInfoCallback sends it,
 * and asks the adapter to redraw.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class KaiJiangHandler extends Handler {

    final KaiJiangActivity activity;

    KaiJiangHandler(KaiJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.showToast(msg.obj.toString());
                break;
            case 1:
                this.activity.kaiJiangItems.clear();
                this.activity.kaiJiangItems.addAll((List) msg.obj);
                this.activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
