/*
 * Adds one randomly generated single bet to the ShSQ list when the play type is 1, and otherwise
 * refuses with a toast. The red and blue values come from RandomNumbers and are copied into a new
 * LotteryBuyItem.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.util.RandomNumbers;

import java.util.ArrayList;

/**
 * Random pick (ji xuan), only available for Common (normal) mode.
 */
final class ShSQRandomPickListener implements View.OnClickListener {

    final ShSQActivity activity;

    ShSQRandomPickListener(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.gameType == 1) {
            int[] ballRed = RandomNumbers.randomDistinct(6, 33);
            int[] ballBlue = RandomNumbers.randomDistinct(1, 16);

            LotteryBuyItem item = new LotteryBuyItem();
            ArrayList<Integer> nums = new ArrayList<Integer>();
            // Only the first six red values and the first blue value are used.
            for (int i = 0; i < 6; i++) {
                nums.add(ballRed[i]);
            }
            item.redballs = nums;
            ArrayList<Integer> nums1 = new ArrayList<Integer>();
            nums1.add(ballBlue[0]);
            item.blueballs = nums1;
            // A random pick is one bet of six red and one blue, so it is flagged "DS" like a
            // six-plus-one manual pick.
            item.zhushu = 1;
            item.GameFlag = "DS";
            // Each tap appends another item; earlier picks are kept.
            activity.items.add(item);
            activity.updateTotal();
        } else {
            activity.showToast("该玩法不支持机选");
        }
    }
}
