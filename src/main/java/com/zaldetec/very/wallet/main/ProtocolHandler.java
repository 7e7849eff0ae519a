/*
 * Handles messages for the terms-of-service screen: code 1 shows the loaded content in the
 * WebView, code 0 shows a failure toast, and other codes are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;

/**
 * 《服务条款》的handler
 */
final class ProtocolHandler extends Handler {

    final ProtocolActivity activity;

    ProtocolHandler(final ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            /**
             * 加载数据
             */
            case 1:
                // loadData renders the string held in url as HTML markup itself rather than
                // fetching it as an address.
                activity.webView.loadData(activity.url, "text/html; charset=UTF-8", null);
                break;
            // 0: a failed request; its text (network failure or the server's msg) is shown
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
