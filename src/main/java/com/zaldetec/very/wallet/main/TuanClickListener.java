/*
 * Click handler that opens TuanListActivity from the static NewMainActivity.currentActivity, as
 * module index 2 does.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.tuan.TuanListActivity;

final class TuanClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    TuanClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        TuanListActivity.start(NewMainActivity.currentActivity);
    }
}
