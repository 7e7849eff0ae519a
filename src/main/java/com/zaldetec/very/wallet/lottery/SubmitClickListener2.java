/*
 * When hasValidSelection is set, copies the activity's four selected-number lists and totalBets
 * into one LotteryBuyItem tagged "DT". It stores that item with game code 50 and play type 2 in
 * MyApplication's static fields, then opens DaLeTouListActivity and finishes this screen.
 * Otherwise it shows a toast and stays.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

final class SubmitClickListener2 implements View.OnClickListener {
    final DaLeTouDTActivity activity;

    SubmitClickListener2(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onClick(View view) {
        if (activity.hasValidSelection) {
            List list=new ArrayList<LotteryBuyItem>();
            LotteryBuyItem item=new LotteryBuyItem();

            item.redballs=new ArrayList<>();
            item.redtwoballs=new ArrayList<>();

            item.blueballs=new ArrayList<>();
            item.bluetwoballs=new ArrayList<>();


            // addAll copies the current elements into the item's new lists, so later changes to
            // the activity's lists do not alter the stored bet.
            item.redballs.addAll(activity.selectedReds);
            item.redtwoballs.addAll(activity.selectedRedTuos);
            item.blueballs.addAll(activity.selectedBlues);
            item.bluetwoballs.addAll(activity.selectedBlueTuos);
            item.zhushu=activity.totalBets;
            item.GameFlag="DT";

            list.add(item);

            MyApplication.lotteryGameCode=50;
            MyApplication.lotteryPlayType=2;
            // Nothing is put in the Intent. The bet, game code and play type travel only through
            // these static fields, which is why they are set before startActivity.
            MyApplication.pendingLotteryBets=list;

            Intent intent=new Intent();
            intent.setClass(DaLeTouDTActivity.currentActivity, DaLeTouListActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }else {
            activity.showToast("\u8bf7\u9009\u62e9\u8db3\u591f\u7684\u53f7\u7801");
            return;
        }
    }

}
