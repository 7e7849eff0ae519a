package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Clear button on the DT screen; calls the activity's clearSelection.
 */
final class DtClearClickListener implements View.OnClickListener {

    final FiveOfElevenDTActivity activity;

    DtClearClickListener(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.clearSelection();
    }
}
