/*
 * One listener for each play-type tab of FiveOfElevenActivity, each built with its tab index. A
 * click clears the picks, sets playType and calls selectPlayType with the index. It then moves the
 * highlight from selectedRow to the rowLayout0 child at that index and shows that type's ball
 * grids.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class PeriodTabListener implements View.OnClickListener {

    final FiveOfElevenActivity activity;
    /**
     * Index of this tab among rowLayout0's children.
     */
    private final int position;

    PeriodTabListener(FiveOfElevenActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // clearSelection is called before playType changes, and the order is kept as written.
        this.activity.clearSelection();
        this.activity.playType = this.position;
        this.activity.selectPlayType(this.position);
        ((TextView) this.activity.selectedRow.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.basegray));
        this.activity.selectedRow.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.selectedRow = (LinearLayout) this.activity.rowLayout0.getChildAt(this.position);
        ((TextView) this.activity.selectedRow.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.selectedRow.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.baseyellow));
        this.activity.showBallGrids(this.position);
    }
}
