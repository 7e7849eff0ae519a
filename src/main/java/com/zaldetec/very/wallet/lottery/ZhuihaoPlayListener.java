package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Click listener for play/bet button in chase order activity. Dispatches
 * to the appropriate lottery-type-specific buy method based on game code.
 */
final class ZhuihaoPlayListener implements View.OnClickListener {

    final MyLotteryOrderZhuihaoActivity activity;

    ZhuihaoPlayListener(MyLotteryOrderZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing to play until infos holds at least one row.
        if (activity.infos.isEmpty())
            return;
        int game_code = Integer.valueOf(activity.infos.get(0).game_code);
        int game_type = Integer.valueOf(activity.infos.get(0).game_type);

        switch (game_code) {
            case 50: // DaLeTou
                // Types 1 and 3 buy plain, 2 and 4 buy dan-tuo; other types for code 50 do
                // nothing.
                if (game_type == 1 || game_type == 3)
                    activity.buyDaLeTou(activity.infos.get(0).code_list);
                else if (game_type == 2 || game_type == 4)
                    activity.buyDaLeTouDantuo(activity.infos.get(0).code_list);
                break;
            case 1: // ShSQ
                if (game_type == 1)
                    activity.buySsq(activity.infos.get(0).code_list);
                else if (game_type == 2)
                    activity.buySsqDantuo(activity.infos.get(0).code_list);
                break;

            case 56: // FiveOfEleven
                // Exactly 100 matches neither branch, so game_type 100 buys nothing.
                if (game_type < 100)
                    activity.buyNumbers(activity.infos.get(0).code_list, game_type);
                else if (game_type > 100)
                    activity.buyDantuo(activity.infos.get(0).code_list, game_type);
                break;
        }
    }
}
