package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.zxing.CaptureActivity;

/**
 * Host screen; its context and startActivityForResult launch the scanner.
 */
final class ServiceScanClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServiceScanClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The scanner opens with no extras and without a login check; its "result" comes back to
        // ServiceFragment.onActivityResult as request 100.
        Intent intent = new Intent(fragment.hostContext, CaptureActivity.class);
        fragment.startActivityForResult(intent, 100);
    }
}
