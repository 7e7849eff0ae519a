package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;

/**
 * Item click listener for chase order list. When an item is clicked,
 * populates MyApplication.lotOrder and MyApplication.lotteryInfo, then starts
 * {@link MyLotteryOrderActivity} with "-1".
 */
final class ZhuihaoItemClickListener implements AdapterView.OnItemClickListener {

    final MyLotteryOrderZhuihaoActivity activity;

    ZhuihaoItemClickListener(MyLotteryOrderZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both statics must be set before start, because MyLotteryOrderActivity is launched with
        // only "-1" and no order data in the intent.
        MyApplication.lotOrder = activity.order;
        MyApplication.lotteryInfo = activity.infos.get(position);
        MyLotteryOrderActivity.start(MyLotteryOrderZhuihaoActivity.currentActivity, "-1");
    }
}
