/*
 * Handles taps on the redBalls grid of DaLeTouDTActivity by flipping the tapped ball's isSelect
 * flag, then redrawing that grid and calling updateBetCount. A tap is refused with a toast when
 * four red dans are already held, or when the number is already in selectedRedTuos.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class DanRedBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouDTActivity activity;

    DanRedBallClickListener(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        BallInfo ballInfo=(BallInfo) activity.redBalls.get(position);
        // The limit of four applies only to adding a dan; a held one can always be deselected.
        if (activity.selectedReds.size()<4 || ballInfo.isSelect) {
            int i=0;
            boolean flag=false;;
            // With four dans held, tapping a fifth ball shows the limit toast. With tuo 8 chosen,
            // tapping dan 8 shows the duplicate toast instead.
            for (i=0; i<activity.selectedRedTuos.size(); i++) {
                if ((Integer) activity.selectedRedTuos.get(i)==ballInfo.num) {
                    flag=true;
                }
            }
            if (flag) {
                activity.showToast("\u6240\u9009\u53f7\u7801\u91cd\u590d");
            } else {
                if (ballInfo.isSelect) {
                    ballInfo.isSelect = false;
                }else {
                    ballInfo.isSelect=true;
                }

                activity.redAdapter.notifyDataSetChanged();
                activity.updateBetCount();
            }
        } else {
            activity.showToast("\u80c6\u7801\u6700\u591a\u9009\u62e9\u56db\u4e2a");
        }
    }

}
