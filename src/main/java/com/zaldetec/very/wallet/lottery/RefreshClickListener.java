/*
 * Holds the FiveOfElevenActivity it was built with and forwards every click, whatever view sent
 * it, to that activity without doing anything else.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Refresh button; calls the activity's clearSelection.
 */
final class RefreshClickListener implements View.OnClickListener {

    final FiveOfElevenActivity activity;

    RefreshClickListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.clearSelection();
    }
}
