/*
 * Handles taps on the blueTuoBalls grid by flipping the tapped ball's isSelect flag, then
 * redrawing that grid and calling updateBetCount. When the number is already among selectedBlues,
 * it shows a duplicate toast instead. Unlike the dan listener, no count limit applies.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class TuoBlueBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouDTActivity activity;

    TuoBlueBallClickListener(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        BallInfo ballInfo=(BallInfo) activity.blueTuoBalls.get(position);
        boolean flag=false;
        int i=0;
        // For example, with blue dan 4 held, tapping tuo 4 shows the toast, while tuo 6 toggles
        // normally.
        for (i=0; i<activity.selectedBlues.size(); i++) {
            if ((Integer) activity.selectedBlues.get(i)==ballInfo.num) {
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
            activity.blueTuoAdapter.notifyDataSetChanged();
            activity.updateBetCount();
        }

    }

}
