/*
 * Resubmits the first order row's numbers through the owning activity. game_code picks the
 * lottery, game_type picks the plain or DanTuo submit method, and code_list is passed on
 * unchanged; for code 56 the game type is passed along too.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Click listener for play/bet button. Dispatches to the appropriate
 * lottery-type-specific submit method based on game code.
 */
final class MyLotteryOrderPlayListener implements View.OnClickListener {

    final MyLotteryOrderActivity activity;

    MyLotteryOrderPlayListener(MyLotteryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both values are read from row 0 as decimal strings; non-numeric text makes
        // Integer.valueOf throw.
        int game_code = Integer.valueOf(activity.lotteryInfos.get(0).game_code);
        int game_type = Integer.valueOf(activity.lotteryInfos.get(0).game_type);

        switch (game_code) {
            case 50: // DaLeTou
                // Types 1 and 3 go to the plain submit and 2 and 4 to DanTuo; any other type
                // submits nothing.
                if (game_type == 1 || game_type == 3)
                    activity.submitDaLeTouOrder(activity.lotteryInfos.get(0).code_list);
                else if (game_type == 2 || game_type == 4)
                    activity.submitDaLeTouDanTuoOrder(activity.lotteryInfos.get(0).code_list);
                break;
            case 1: // ShSQ
                if (game_type == 1)
                    activity.submitShuangSeQiuOrder(activity.lotteryInfos.get(0).code_list);
                else if (game_type == 2)
                    activity.submitShuangSeQiuDanTuoOrder(activity.lotteryInfos.get(0).code_list);
                break;
            case 56: // FiveOfEleven
                // Types below 100 are plain and above 100 DanTuo, so a type of exactly 100 submits
                // nothing.
                if (game_type < 100)
                    activity.submitEleven5Order(activity.lotteryInfos.get(0).code_list, game_type);
                else if (game_type > 100)
                    activity.submitEleven5DanTuoOrder(activity.lotteryInfos.get(0).code_list, game_type);
                break;
        }
    }
}
