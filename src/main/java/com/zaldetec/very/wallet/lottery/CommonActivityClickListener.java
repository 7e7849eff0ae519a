package com.zaldetec.very.wallet.lottery;

import android.view.View;

/**
 * Routes any click on the view it is attached to into the activity's clearSelection method.
 */
final class CommonActivityClickListener implements View.OnClickListener {
    final ShSQCommonActivity activity;

    CommonActivityClickListener(ShSQCommonActivity shSQCommonActivity) {
        this.activity = shSQCommonActivity;
    }

    public final void onClick(View view) {
        this.activity.clearSelection();
    }
}
