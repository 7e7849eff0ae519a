/*
 * One listener for each play-type tab of FiveOfElevenDTActivity, each built with its tab index. A
 * click clears the picks, stores the index in selectnum and passes it to switchType. It then moves
 * the highlight from currentLayout to the llAll child at that index and shows that type's
 * description.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class DtPeriodTabListener implements View.OnClickListener {

    final FiveOfElevenDTActivity activity;
    /**
     * Index of this tab among llAll's children.
     */
    private final int position;

    DtPeriodTabListener(FiveOfElevenDTActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // clearSelection is called before the selection count changes, and the order is kept as
        // written.
        this.activity.clearSelection();
        this.activity.selectnum = this.position;
        this.activity.switchType(this.position);
        ((TextView) this.activity.currentLayout.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.basegray));
        this.activity.currentLayout.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.currentLayout = (LinearLayout) this.activity.llAll.getChildAt(this.position);
        ((TextView) this.activity.currentLayout.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.black));
        this.activity.currentLayout.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.baseyellow));
        this.activity.showSelectDesc(this.position);
    }
}
