/*
 * Turns the current red and blue selection into a single LotteryBuyItem, stores it with game code
 * 1 and play type 1 in static MyApplication fields and opens LotteryBuyListActivity. Without a
 * valid selection it shows a toast instead.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm listener. Validates at least 6 red + 1 blue selected, then navigates to buy list.
 */
final class ShSQCommonConfirmListener implements View.OnClickListener {

    final ShSQCommonActivity activity;

    ShSQCommonConfirmListener(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Recount first so hasValidBet and betCount reflect the latest taps rather than a stale
        // state.
        activity.updateBetCount();
        if (activity.hasValidBet) {
            List<LotteryBuyItem> lotteryBuyItems = new ArrayList<LotteryBuyItem>();
            LotteryBuyItem buyItem = new LotteryBuyItem();
            Log.e("niu", "item-" + buyItem);
            buyItem.redballs = new ArrayList<Integer>();
            buyItem.blueballs = new ArrayList<Integer>();
            buyItem.redballs.addAll(activity.redSelected);
            buyItem.blueballs.addAll(activity.blueSelected);
            // 01 is an octal literal equal to 1.
            buyItem.game_code = 01;
            buyItem.game_type = 1;
            buyItem.zhushu = activity.betCount;
            // Six red plus one blue gives "DS"; seven red plus one blue, or six red plus two blue,
            // gives "FS".
            if (buyItem.redballs.size() > 6 || buyItem.blueballs.size() > 1) {
                buyItem.GameFlag = "FS";
            } else {
                buyItem.GameFlag = "DS";
            }
            lotteryBuyItems.add(buyItem);
            // These static fields are the only carrier of the bet here; the Intent below has no
            // extras, so they must be set before the next screen starts.
            MyApplication.pendingLotteryBets = lotteryBuyItems;
            MyApplication.lotteryGameCode = 1;

            MyApplication.lotteryPlayType = 1;

            Intent intent = new Intent();
            intent.setClass(ShSQCommonActivity.currentActivity, LotteryBuyListActivity.class);
            activity.startActivity(intent);
            // finish closes this selection screen right after the buy list is launched.
            activity.finish();
        } else {
            activity.showToast("至少选择6个红球，一个蓝球");
        }
    }
}
