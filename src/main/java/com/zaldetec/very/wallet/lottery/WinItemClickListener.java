/*
 * Opens KaiWinActivity through its static start method, with KaiJiangActivity.currentActivity as
 * context, for the game_code of the kaiJiangItems entry at the tapped position.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

final class WinItemClickListener implements AdapterView.OnItemClickListener {

    final KaiJiangActivity activity;

    WinItemClickListener(KaiJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        KaiWinActivity.start(KaiJiangActivity.currentActivity, ((MyLotteryInfo) this.activity.kaiJiangItems.get(position)).game_code);
    }
}
