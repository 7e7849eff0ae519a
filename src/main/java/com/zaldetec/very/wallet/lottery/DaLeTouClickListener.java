/*
 * Holds only the activity reference and ignores which view was clicked, so one instance can serve
 * several buttons.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

final class DaLeTouClickListener implements View.OnClickListener {
    final DaLeTouActivity activity;

    DaLeTouClickListener(DaLeTouActivity daLeTouActivity) {
        this.activity = daLeTouActivity;
    }

    /**
     * Routes the click into the activity's clearSelection method.
     */
    public final void onClick(View view) {
        this.activity.clearSelection();
    }
}
