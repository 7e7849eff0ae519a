/*
 * Opens DaLeTouDTActivity on top of the current DaLeTou screen, with the static currentActivity as
 * the intent's context; nothing is finished.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class OpenDaLeTouDTClickListener implements View.OnClickListener {
    final DaLeTouActivity activity;

    OpenDaLeTouDTClickListener(DaLeTouActivity daLeTouActivity) {
        this.activity = daLeTouActivity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(DaLeTouActivity.currentActivity, DaLeTouDTActivity.class));
    }
}
