/*
 * Opens DaLeTouActivity from the lottery list, using the static CaiZhongActivity.currentActivity
 * as the intent's context; the list screen is not finished.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenDaLeTouClickListener implements View.OnClickListener {
    final CaiZhongActivity activity;

    OpenDaLeTouClickListener(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(CaiZhongActivity.currentActivity, DaLeTouActivity.class);
        this.activity.startActivity(intent);
    }
}
