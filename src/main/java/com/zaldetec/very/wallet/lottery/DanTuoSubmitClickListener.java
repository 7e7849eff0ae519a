/*
 * Packages the dan-tuo pick as one LotteryBuyItem flagged DT and opens LotteryBuyListActivity, or
 * shows a toast when hasValidBet is false. It does not call updateBetCount first, so it relies on
 * the flag and lists from the last grid change or reset.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 双色球胆拖的投注提交
 * */
final class DanTuoSubmitClickListener implements View.OnClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoSubmitClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (this.activity.hasValidBet) {
            List arrayList = new ArrayList();
            LotteryBuyItem buyItem = new LotteryBuyItem();
            buyItem.redballs = new ArrayList();
            buyItem.redtwoballs = new ArrayList();
            buyItem.blueballs = new ArrayList();
            // redSelected goes to redballs and danSelected to redtwoballs, each copied into a new
            // list.
            buyItem.redballs.addAll(this.activity.redSelected);
            buyItem.redtwoballs.addAll(this.activity.danSelected);
            buyItem.blueballs.addAll(this.activity.blueSelected);
            buyItem.game_code = 1;
            buyItem.game_type = 1;
            buyItem.zhushu = this.activity.betCount;
            buyItem.GameFlag = "DT";
            arrayList.add(buyItem);
            // The bet list, play type 2 and game code 1 reach the next screen only through static
            // MyApplication fields.
            MyApplication.pendingLotteryBets = arrayList;
            MyApplication.lotteryPlayType = 2;
            MyApplication.lotteryGameCode = 1;
            Intent intent = new Intent();
            intent.setClass(ShSQDanTuoActivity.currentActivity, LotteryBuyListActivity.class); // 跳转到投注列表页
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        this.activity.showToast("请选择足够的号码");
    }
}
