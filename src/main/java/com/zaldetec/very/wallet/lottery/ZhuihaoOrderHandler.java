package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.List;

/**
 * Handler for chase (zhuiHaoOrder) detail messages. On success, populates the
 * list from a {@link List} of MyLotteryInfo items. On error, shows a toast.
 */
final class ZhuihaoOrderHandler extends Handler {

    final MyLotteryOrderZhuihaoActivity activity;

    ZhuihaoOrderHandler(MyLotteryOrderZhuihaoActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        // what 0 carries a String for the toast, what 1 carries the List built by
        // ZhuihaoDetailCallback.
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                // Clear before adding so a repeated response replaces the rows instead of
                // duplicating them.
                activity.infos.clear();
                activity.infos.addAll(((List<MyLotteryInfo>) msg.obj));
                activity.adapter.notifyDataSetChanged();
                MyLotteryOrderZhuihaoActivity.showOrderInfo(activity);
                break;
        }
    }
}
