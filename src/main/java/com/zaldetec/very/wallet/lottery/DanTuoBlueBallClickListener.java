/*
 * Toggles a ball in the dan grid only when its number is absent from redSelected; otherwise it
 * shows a duplicate toast and leaves the flag, grid and counts unchanged.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * 双色球胆拖的胆码区域，所选号码不能与红球区域的已选号码重复
 * */
final class DanTuoBlueBallClickListener implements AdapterView.OnItemClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoBlueBallClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    /**
     * With redSelected holding 3 and 17, tapping the ball numbered 17 sets z and stops there,
     * while tapping 5 flips its flag and recounts.
     */
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        boolean z = false;
        BallInfo ballInfo = (BallInfo) this.activity.danBallInfos.get(i);
        int i2 = 0;
        while (true) {
            int i3 = i2;
            // Checks redSelected, which is refreshed by updateBetCount, so it reflects the
            // selection as of the last click.
            if (i2 >= this.activity.redSelected.size()) {
                break;
            }
            if (((Integer) this.activity.redSelected.get(i2)).intValue() == ballInfo.num) {
                z = true;
            }
            i2 = i3 + 1;
        }
        if (z) {
            this.activity.showToast("所选号码重复");
            return;
        }
        if (ballInfo.isSelect) {
            ballInfo.isSelect = false;
        } else {
            ballInfo.isSelect = true;
        }
        // The grid is redrawn first, then updateBetCount rebuilds the selected lists that the
        // other grid's duplicate check reads.
        this.activity.danBallAdapter.notifyDataSetChanged();
        this.activity.updateBetCount();
    }
}
