/*
 * Opens FiveOfElevenDTActivity, using the static FiveOfElevenActivity.currentActivity as the
 * Intent's context. The current screen is not finished.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenDtClickListener implements View.OnClickListener {

    final FiveOfElevenActivity activity;

    OpenDtClickListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(FiveOfElevenActivity.currentActivity, FiveOfElevenDTActivity.class);
        this.activity.startActivity(intent);
    }
}
