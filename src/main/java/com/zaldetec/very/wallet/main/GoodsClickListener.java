/*
 * Click handler that opens the goods list, using the static NewMainActivity.currentActivity rather
 * than the stored activity as the starting context.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.veryshop.GoodsListActivity;

final class GoodsClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    GoodsClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        GoodsListActivity.start(NewMainActivity.currentActivity);
    }
}
