/*
 * Handles messages for the income details screen on the handler's thread. Every message first
 * dismisses the loading dialog, then msg.what chooses how the list header is closed.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Handler;
import android.os.Message;

final class IncomeDetailsHandler extends Handler {

	final IncomeExpenditureDetailsActivity activity;
	
    IncomeDetailsHandler(IncomeExpenditureDetailsActivity activity) {
		// Built without a Looper, so the handler binds to the Looper of the thread that constructs
		// it.
		super();
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        IncomeExpenditureDetailsActivity.dismissLoading(); // 取消加载对话框
        switch (msg.what) {
        // Case 0 needs a non-null msg.obj for the toast text.
        case 0:
            activity.showToast(msg.obj.toString());
            activity.listView.collapseHeader(); // 收起"刷新收支明细"视图
            break;
        case 1:
            activity.listView.collapseHeader(); // 收起"刷新收支明细"视图
            break;
        // Case 2 is the message sent by DelayedMessageRunnable after a pull-to-refresh.
        case 2: // 刷新收支明细视图
            activity.listView.onRefreshComplete();
            break;
        default:
            break;
        }
    }
}
