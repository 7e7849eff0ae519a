/*
 * Toggles the tapped ball in blueBallInfos with no count limit, redraws the blue grid, then calls
 * updateBetCount so blueSelected and hasValidBet follow the new flags.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * 双色球胆拖的蓝球选择，不与上面两个区域做重复检查
 * */
final class DanTuoThirdBallClickListener implements AdapterView.OnItemClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoThirdBallClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Position i indexes blueBallInfos directly, so the adapter must show the list in the same
        // order.
        BallInfo ballInfo = (BallInfo) this.activity.blueBallInfos.get(i);
        if (ballInfo.isSelect) {
            ballInfo.isSelect = false;
        } else {
            ballInfo.isSelect = true;
        }
        this.activity.blueBallAdapter.notifyDataSetChanged();
        this.activity.updateBetCount();
    }
}
