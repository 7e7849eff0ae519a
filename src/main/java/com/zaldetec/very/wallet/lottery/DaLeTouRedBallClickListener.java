package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

// 超级大乐透的红球

final class DaLeTouRedBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouActivity activity;

    DaLeTouRedBallClickListener(DaLeTouActivity daLeTouActivity) {
        this.activity = daLeTouActivity;
    }

    /**
     * Flips a red ball with no limit on the count, then lets updateBetCount recompute the totals.
     */
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The position i indexes redBalls directly, so the adapter must present the same list in
        // the same order.
        BallInfo ballInfo = (BallInfo) this.activity.redBalls.get(i);
        if (ballInfo.isSelect) {
            ballInfo.isSelect = false;
        } else {
            ballInfo.isSelect = true;
        }
        this.activity.redAdapter.notifyDataSetChanged();
        this.activity.updateBetCount();
    }
}
