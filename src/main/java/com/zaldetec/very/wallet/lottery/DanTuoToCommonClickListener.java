/*
 * Opens ShSQCommonActivity from the dan-tuo screen, using the static currentActivity as context;
 * the current screen is not finished and stays beneath it.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/**
 * 自由选注的标签页
 * */
final class DanTuoToCommonClickListener implements View.OnClickListener {
    final ShSQDanTuoActivity activity;

    DanTuoToCommonClickListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(ShSQDanTuoActivity.currentActivity, ShSQCommonActivity.class); // 切换到自由选号的标签页
        activity.startActivity(intent);
    }
}
