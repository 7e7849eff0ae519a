/*
 * Toggles a ball in FiveOfElevenActivity's first grid, with no limit check. Picking a ball clears
 * the same position in ballsTwo and ballsThr. All three adapters are then redrawn and
 * updateSelectedNumbers recomputes the selection.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class MainBallClickListener implements AdapterView.OnItemClickListener {

    final FiveOfElevenActivity activity;

    MainBallClickListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The same position is used to index ballsOne, ballsTwo and ballsThr, so the three lists
        // must have the same length and number order.
        BallInfo selectInfo = (BallInfo) this.activity.ballsOne.get(position);
        if (selectInfo.isSelect) {
            selectInfo.isSelect = false;
        } else {
            selectInfo.isSelect = true;
            ((BallInfo) this.activity.ballsTwo.get(position)).isSelect = false;
            ((BallInfo) this.activity.ballsThr.get(position)).isSelect = false;
        }
        this.activity.adapterThr.notifyDataSetChanged();
        this.activity.adapterTwo.notifyDataSetChanged();
        this.activity.adapterOne.notifyDataSetChanged();
        this.activity.updateSelectedNumbers();
    }
}
