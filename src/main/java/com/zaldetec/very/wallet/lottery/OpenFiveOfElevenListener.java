/*
 * Opens FiveOfElevenActivity from the DT screen, using the static
 * FiveOfElevenDTActivity.currentActivity as context. The DT screen stays open beneath it.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenFiveOfElevenListener implements View.OnClickListener {

    final FiveOfElevenDTActivity activity;

    OpenFiveOfElevenListener(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(FiveOfElevenDTActivity.currentActivity, FiveOfElevenActivity.class);
        this.activity.startActivity(intent);
    }
}
