/*
 * Click listener that holds the about screen it was constructed with and takes no action when
 * clicked.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public final void onClick(View v) {
    }
}
