/*
 * Opens ShSQDanTuoActivity from the common ShSQ screen, using the static currentActivity as the
 * Intent context.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/**
 * Opens ShSQDanTuoActivity.
 */
final class ShSQDanTuoOpenListener implements View.OnClickListener {

    final ShSQCommonActivity activity;

    ShSQDanTuoOpenListener(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ShSQCommonActivity.currentActivity, ShSQDanTuoActivity.class);
        // finish is not called, so this screen stays open beneath the new one.
        activity.startActivity(intent);
    }
}
