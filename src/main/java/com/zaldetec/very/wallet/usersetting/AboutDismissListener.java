/*
 * Closes the about screen's update dialog on any click, reaching the dialog through the activity's
 * updateDialog field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

// Dismiss dialog listener
final class AboutDismissListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutDismissListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.updateDialog.dismiss();
    }
}
