/*
 * Handles the DT buy button. When FiveOfElevenDTActivity's ok flag is set, it packs onesel and
 * twosel into one LotteryBuyItem flagged "DT", with game code 56, the activity's type and its
 * betCount. It stores that item as the only pending bet in MyApplication, together with the play
 * type and game code, then opens LotteryBuyListActivity and finishes. Otherwise it only shows a
 * toast asking for more numbers.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

final class DtBuyClickListener implements View.OnClickListener {

    final FiveOfElevenDTActivity activity;

    DtBuyClickListener(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.ok) {
            List buyList = new ArrayList();
            LotteryBuyItem item = new LotteryBuyItem();
            item.redballs = new ArrayList();
            item.redtwoballs = new ArrayList();
            item.redballs.addAll(this.activity.onesel);
            item.redtwoballs.addAll(this.activity.twosel);
            item.game_code = 56;
            item.game_type = this.activity.type;
            item.GameFlag = "DT";
            item.zhushu = this.activity.betCount;
            buyList.add(item);
            // Assigning a new list discards any bets that were stored there before.
            MyApplication.pendingLotteryBets = buyList;
            MyApplication.lotteryPlayType = this.activity.type;
            MyApplication.lotteryGameCode = 56;
            Intent intent = new Intent();
            intent.setClass(FiveOfElevenDTActivity.currentActivity, LotteryBuyListActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.showToast("请选择足够的号码");
    }
}
