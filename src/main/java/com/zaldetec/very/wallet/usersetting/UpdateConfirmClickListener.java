/*
 * Confirm button of the AboutActivity update dialog. It always dismisses the dialog, then hands
 * activity.checkedName to ACTION_VIEW so the system opens it, normally in a browser.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the download address from the version reply (checkedName, the "url" field) in a browser
 * and closes the update dialog.
 */
final class UpdateConfirmClickListener implements View.OnClickListener {
    final AboutActivity activity;

    UpdateConfirmClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is closed before launching, so it is already gone when the user comes back.
        activity.updateDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.checkedName));
        activity.startActivity(intent);
    }
}
