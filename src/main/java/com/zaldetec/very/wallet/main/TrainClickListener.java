/*
 * Click handler that launches the train ticket screen from the held NewMainActivity, the same way
 * module index 7 does.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.ticket.TrainActivity;

final class TrainClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    TrainClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        TrainActivity.launch(activity);
    }
}
