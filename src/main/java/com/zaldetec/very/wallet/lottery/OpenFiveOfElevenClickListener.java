/*
 * Starts FiveOfElevenActivity with an explicit intent whose context is the static
 * CaiZhongActivity.currentActivity, while startActivity is called on the held activity; the list
 * stays open, so back returns here.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenFiveOfElevenClickListener implements View.OnClickListener {
    final CaiZhongActivity activity;

    OpenFiveOfElevenClickListener(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(CaiZhongActivity.currentActivity, FiveOfElevenActivity.class); // 跳转到11选5的详情页面
        this.activity.startActivity(intent);
    }
}
