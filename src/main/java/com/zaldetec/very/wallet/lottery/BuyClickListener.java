/*
 * Turns the single-bet picks on FiveOfElevenActivity into a purchase. When the activity's valid
 * flag is set, it copies the three selected ball lists into one LotteryBuyItem and stores it with
 * the play type and game code in static MyApplication fields. It then opens LotteryBuyListActivity
 * and closes this screen. If the flag is not set, it only shows a toast asking for more numbers.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

final class BuyClickListener implements View.OnClickListener {

    final FiveOfElevenActivity activity;

    BuyClickListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.valid) {
            // The new list replaces any earlier one in MyApplication.pendingLotteryBets, so previously
            // stored items are dropped.
            List buyList = new ArrayList();
            LotteryBuyItem item = new LotteryBuyItem();
            item.redballs = new ArrayList();
            item.redtwoballs = new ArrayList();
            item.otherballs = new ArrayList();
            // addAll copies the current picks into the item's own lists, so clearing the
            // activity's lists later does not empty the item.
            item.redballs.addAll(this.activity.selectedOne);
            item.redtwoballs.addAll(this.activity.selectedTwo);
            item.otherballs.addAll(this.activity.selectedThr);
            // The same code 56 is also written to MyApplication.lotteryGameCode below.
            item.game_code = 56;
            item.game_type = this.activity.redCount;
            item.GameFlag = "DS";
            item.zhushu = this.activity.noteCount;
            buyList.add(item);
            MyApplication.pendingLotteryBets = buyList;
            MyApplication.lotteryPlayType = this.activity.redCount;
            MyApplication.lotteryGameCode = 56;
            Intent intent = new Intent();
            intent.setClass(FiveOfElevenActivity.currentActivity, LotteryBuyListActivity.class);
            this.activity.startActivity(intent);
            // finish is called after the list screen starts, so this screen is not left on the
            // back stack.
            this.activity.finish();
            return;
        }
        this.activity.showToast("请选择足够的号码");
    }
}
