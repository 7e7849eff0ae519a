/*
 * Toggles a ball in redBallInfos under two rules: adding is refused once redSelected already holds
 * five entries, and any change is refused when the number already sits in danSelected. Both lists
 * are as updateBetCount last built them, and each accepted change ends with a grid refresh and a
 * fresh count.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * 双色球胆拖的红球区域，所选号码不能与胆码区域的已选号码重复
 * */
final class DanTuoRedBallClickListener implements AdapterView.OnItemClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoRedBallClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        boolean z = false;
        BallInfo ballInfo = (BallInfo) this.activity.redBallInfos.get(i);
        // The limit of five applies only to adding a dan; a chosen one can always be deselected.
        if (this.activity.redSelected.size() < 5 || ballInfo.isSelect) { // 最多选取五个
            // With danSelected holding 8, tapping red ball 8 shows the duplicate toast and changes
            // nothing, whichever way its flag stands.
            int i2 = 0;
            while (true) {
                int i3 = i2;
                if (i2 >= this.activity.danSelected.size()) {
                    break;
                }
                if (((Integer) this.activity.danSelected.get(i2)).intValue() == ballInfo.num) {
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
            this.activity.redBallAdapter.notifyDataSetChanged();
            this.activity.updateBetCount();
            return;
        }
        this.activity.showToast("胆码最多选择5个");
    }
}
