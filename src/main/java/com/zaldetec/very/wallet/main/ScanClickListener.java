package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.zxing.CaptureActivity;

/**
 * Starts the QR scanner from currentActivity as the intent context, launched for a result by
 * the owning activity's tab host.
 */
final class ScanClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    ScanClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.currentActivity, CaptureActivity.class);
        // Asked through the tab host, whose onActivityResult hands request 100 to handleResult.
        activity.getParent().startActivityForResult(intent, 100);
    }
}
