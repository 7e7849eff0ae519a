/*
 * Opens the ShSQ number picking screen that matches the current play type: the common screen for
 * type 1, the DanTuo screen otherwise.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/**
 * Opens the Common or DanTuo activity based on current game type.
 */
final class ShSQTypeClickListener implements View.OnClickListener {

    final ShSQActivity activity;

    ShSQTypeClickListener(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 1 leads to the DanTuo screen; this screen stays open beneath either
        // one.
        if (activity.gameType == 1) {
            Intent intent = new Intent();
            intent.setClass(ShSQActivity.currentActivity, ShSQCommonActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(ShSQActivity.currentActivity, ShSQDanTuoActivity.class);
            activity.startActivity(intent);
        }
    }
}
