package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * Toggles a ball in FiveOfElevenActivity's second grid, with no limit check. Picking a ball clears
 * the same position in ballsOne and ballsThr, so the number never stays picked in the other two
 * grids. The three adapters are redrawn and updateSelectedNumbers recomputes the selection.
 */
final class SecondBallClickListener implements AdapterView.OnItemClickListener {

    final FiveOfElevenActivity activity;

    SecondBallClickListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BallInfo selectInfo = (BallInfo) this.activity.ballsTwo.get(position);
        if (selectInfo.isSelect) {
            selectInfo.isSelect = false;
        } else {
            selectInfo.isSelect = true;
            ((BallInfo) this.activity.ballsOne.get(position)).isSelect = false;
            ((BallInfo) this.activity.ballsThr.get(position)).isSelect = false;
        }
        // All three adapters are notified because a single pick can change all three lists.
        this.activity.adapterThr.notifyDataSetChanged();
        this.activity.adapterTwo.notifyDataSetChanged();
        this.activity.adapterOne.notifyDataSetChanged();
        this.activity.updateSelectedNumbers();
    }
}
