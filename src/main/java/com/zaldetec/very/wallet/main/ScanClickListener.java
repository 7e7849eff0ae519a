package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.zxing.CaptureActivity;

/**
 * Starts the QR scanner from currentActivity as the intent context, launched by the owning
 * activity.
 */
final class ScanClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    ScanClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.currentActivity, CaptureActivity.class);
        activity.startActivity(intent);
    }
}
