/*
 * Handles taps on the redTuoBalls grid by flipping the tapped ball's isSelect flag, then redrawing
 * that grid and calling updateBetCount. When the number is already among selectedReds, it shows a
 * duplicate toast instead. Unlike the dan listener, no count limit applies.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class TuoRedBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouDTActivity activity;

    TuoRedBallClickListener(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        BallInfo ballInfo=(BallInfo) activity.redTuoBalls.get(position);
        boolean flag = false;
        // For example, with red dan 12 held, tapping tuo 12 shows the toast, while tuo 20 toggles
        // normally.
        for (int i = 0; i < activity.selectedReds.size(); i++) {
            if ((Integer) activity.selectedReds.get(i) == ballInfo.num) {
                flag = true;
            }
        }
        if (flag) {
            activity.showToast("\u6240\u9009\u53f7\u7801\u91cd\u590d");
        } else {
            if (ballInfo.isSelect) {
                ballInfo.isSelect = false;
            } else {
                ballInfo.isSelect = true;
            }
            activity.redTuoAdapter.notifyDataSetChanged();
            activity.updateBetCount();
        }
    }

}
