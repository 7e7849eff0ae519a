/*
 * Handles taps on the blueBalls grid of DaLeTouDTActivity by flipping the tapped ball's isSelect
 * flag, then redrawing that grid and calling updateBetCount. A tap is refused with a toast when it
 * would add a second blue dan, or when the number is already in selectedBlueTuos.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

final class DanBlueBallClickListener implements AdapterView.OnItemClickListener {
    final DaLeTouDTActivity activity;

    DanBlueBallClickListener(DaLeTouDTActivity daletoudtactivity) {
        activity = daletoudtactivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        BallInfo ballInfo=(BallInfo) activity.blueBalls.get(position);
        // An existing blue "dan" pick blocks picking another, but it can itself be deselected.
        if (activity.selectedBlues.size()<=0 || ballInfo.isSelect) {
            int i=0;
            boolean flag=false;
            // The loop only reads selectedBlueTuos. For example, with tuo 3 chosen, tapping dan 3
            // shows the duplicate toast and leaves the flag unchanged.
            for (i=0; i<activity.selectedBlueTuos.size(); i++) {
                if ((Integer) activity.selectedBlueTuos.get(i)==ballInfo.num) {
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

                activity.blueAdapter.notifyDataSetChanged();
                activity.updateBetCount();
            }
        } else{
            activity.showToast("\u80c6\u7801\u6700\u591a\u9009\u62e91\u4e2a");
        }
    }

}
