/*
 * Click handler that opens the about screen, launching AboutActivity from the static
 * PersonalCenterActivity.currentActivity reference that the personal centre listeners share.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.usersetting.AboutActivity;

final class AboutClickListener implements View.OnClickListener {

    final PersonalCenterActivity activity;
    AboutClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity.start(PersonalCenterActivity.currentActivity);
    }
}
