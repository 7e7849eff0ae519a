/*
 * Applies KaiWinActivity messages: what 0 shows msg.obj as a toast, what 1 loads the List in
 * msg.obj into winList and notifies the adapter, and other codes are ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

import java.util.List;

final class KaiWinHandler extends Handler {

    final KaiWinActivity activity;

    KaiWinHandler(KaiWinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.showToast(msg.obj.toString());
                break;
            case 1:
                // winList is refilled in place rather than reassigned, so the same list object
                // stays in use.
                this.activity.winList.clear();
                this.activity.winList.addAll((List) msg.obj);
                this.activity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
