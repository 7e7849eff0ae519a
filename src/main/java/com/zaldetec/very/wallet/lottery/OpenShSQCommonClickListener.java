/*
 * Starts ShSQCommonActivity from the lottery list with an explicit intent; the static
 * currentActivity supplies the context, the stored activity launches it, and the list screen is
 * left open.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenShSQCommonClickListener implements View.OnClickListener {
    final CaiZhongActivity activity;

    OpenShSQCommonClickListener(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(CaiZhongActivity.currentActivity, ShSQCommonActivity.class);
        this.activity.startActivity(intent);
    }
}
