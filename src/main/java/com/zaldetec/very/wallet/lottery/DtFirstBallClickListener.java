/*
 * Toggles a ball in the first DT grid. A selected ball is simply cleared. An unselected ball is
 * picked only when hasEnoughSelected(selectnum + 1, 1) returns false, and the pick also clears the
 * same position in twolist, so this click never leaves the number in both grids.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class DtFirstBallClickListener implements AdapterView.OnItemClickListener {

    final FiveOfElevenDTActivity activity;

    DtFirstBallClickListener(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BallInfo selectInfo = (BallInfo) this.activity.onelist.get(position);
        if (selectInfo.isSelect) {
            selectInfo.isSelect = false;
        } else if (this.activity.hasEnoughSelected(this.activity.selectnum + 1, 1)) {
            this.activity.showToast("超出上限，请取消后再选择新号码");
        } else {
            selectInfo.isSelect = true;
            ((BallInfo) this.activity.twolist.get(position)).isSelect = false;
        }
        // Both adapters are refreshed because a pick can change both lists; updateBetCount then
        // recomputes the count from the new state.
        this.activity.twoBallGvAdapter.notifyDataSetChanged();
        this.activity.oneBallGvAdapter.notifyDataSetChanged();
        this.activity.updateBetCount();
    }
}
