package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * Clears every pick in all four grids and zeroes the bet and money totals.
 */
final class ResetClickListener implements View.OnClickListener {
    final DaLeTouDTActivity activity;

    ResetClickListener(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onClick(View view) {
        // 35 red and 12 blue are fixed counts; each ball list must hold at least that many entries
        // or get() throws.
        for(int i=0; i<35; i++) {
            ((BallInfo) activity.redBalls.get(i)).isSelect=false;
        }
        for (int i=0; i<35; i++) {
            ((BallInfo) activity.redTuoBalls.get(i)).isSelect=false;
        }
        for (int i=0; i<12; i++) {
            ((BallInfo) activity.blueBalls.get(i)).isSelect=false;
        }
        for (int i=0; i<12; i++) {
            ((BallInfo) activity.blueTuoBalls.get(i)).isSelect=false;
        }

        activity.redAdapter.notifyDataSetChanged();
        activity.redTuoAdapter.notifyDataSetChanged();
        activity.blueAdapter.notifyDataSetChanged();
        activity.blueTuoAdapter.notifyDataSetChanged();
        activity.blueAdapter.notifyDataSetChanged();
        // The selected-number lists and the valid flag are rebuilt from the cleared flags, so a
        // buy after a reset cannot submit the old numbers; then the labels are reset.
        activity.updateBetCount();
        activity.totalNumberText.setText("\u51710\u6ce8");
        activity.totalMoneyText.setText("\u51710\u5143");
    }

}
