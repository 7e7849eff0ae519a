/*
 * Toggles the selected flag of the tapped ball in the activity's blueBalls list, with no limit on
 * how many are chosen, then refreshes the grid and lets updateBetCount recompute the bet totals
 * from the flags.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

// 超级大乐透的蓝球

final class DaLeTouBlueBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouActivity activity;

    DaLeTouBlueBallClickListener(DaLeTouActivity daLeTouActivity) {
        this.activity = daLeTouActivity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        BallInfo ballInfo = (BallInfo) this.activity.blueBalls.get(i);
        if (ballInfo.isSelect) {
            ballInfo.isSelect = false;
        } else {
            ballInfo.isSelect = true;
        }
        this.activity.blueAdapter.notifyDataSetChanged();
        this.activity.updateBetCount();
    }
}
