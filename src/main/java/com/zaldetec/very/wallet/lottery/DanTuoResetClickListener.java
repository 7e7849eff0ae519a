/*
 * Clears every ball in the three grids, rebuilds the selection state, redraws the grids and writes
 * zero totals into the two text views. The loops expect at least 33 red, 33 dan and 16 blue
 * entries; shorter lists throw IndexOutOfBoundsException, and entries past those counts keep their
 * flags.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * 双色球胆拖的重置操作
 * */
final class DanTuoResetClickListener implements View.OnClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoResetClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < 33; i++) {
            ((BallInfo) this.activity.redBallInfos.get(i)).isSelect = false;
        }
        for (int i2 = 0; i2 < 33; i2++) {
            ((BallInfo) this.activity.danBallInfos.get(i2)).isSelect = false;
        }
        for (int i3 = 0; i3 < 16; i3++) {
            ((BallInfo) this.activity.blueBallInfos.get(i3)).isSelect = false;
        }
        // The selected lists and hasValidBet are rebuilt from the cleared flags, so a buy after a
        // reset cannot submit the old numbers.
        this.activity.updateBetCount();
        this.activity.redBallAdapter.notifyDataSetChanged();
        this.activity.danBallAdapter.notifyDataSetChanged();
        this.activity.blueBallAdapter.notifyDataSetChanged();
        // The zero texts are written after updateBetCount, so they are what the user sees.
        this.activity.totalNumberText.setText("共0注");
        this.activity.totalMoneyText.setText("共0元");
    }
}
