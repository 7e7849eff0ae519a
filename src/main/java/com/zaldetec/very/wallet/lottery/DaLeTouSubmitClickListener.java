/*
 * Turns the current pick into a one-item pending bet list and opens DaLeTouListActivity. It first
 * calls updateBetCount so hasValidSelection, selectedReds, selectedBlues and totalBets match the
 * grids at the moment of the tap; otherwise it only shows a toast.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

final class DaLeTouSubmitClickListener implements View.OnClickListener {
    final DaLeTouActivity activity;

    DaLeTouSubmitClickListener(DaLeTouActivity daLeTouActivity) {
        this.activity = daLeTouActivity;
    }

    public final void onClick(View view) {
        this.activity.updateBetCount();
        if (this.activity.hasValidSelection) {
            List arrayList = new ArrayList();
            LotteryBuyItem buyItem = new LotteryBuyItem();
            buyItem.redballs = new ArrayList();
            buyItem.blueballs = new ArrayList();
            // The balls are copied into fresh lists, so later changes to the activity's selection
            // lists do not alter the queued item.
            buyItem.redballs.addAll(this.activity.selectedReds);
            buyItem.blueballs.addAll(this.activity.selectedBlues);
            buyItem.zhushu = this.activity.totalBets;
            // More than 5 red or more than 2 blue is flagged FS, otherwise DS (one 5+2 note).
            if (buyItem.redballs.size() > 5 || buyItem.blueballs.size() > 2) {
                buyItem.GameFlag = "FS";
            } else {
                buyItem.GameFlag = "DS";
            }
            arrayList.add(buyItem);
            // Game code, play type and the bet list are published through static MyApplication
            // fields; the intent itself carries no extras.
            MyApplication.lotteryGameCode = 50;
            MyApplication.lotteryPlayType = 1;
            MyApplication.lotteryGameCode = 50;
            MyApplication.pendingLotteryBets = arrayList;
            Intent intent = new Intent();
            intent.setClass(DaLeTouActivity.currentActivity, DaLeTouListActivity.class);
            this.activity.startActivity(intent);
            // Finishing removes this picker from the back stack, so going back from the list does
            // not return here.
            this.activity.finish();
            return;
        }
        this.activity.showToast("至少选择5个红球，2个蓝球");
    }
}
