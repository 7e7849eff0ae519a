/*
 * Keeps navigation for the bind page inside one WebView, cancels any load that hits an SSL error,
 * and hides progressDialog4 when a page finishes.
 */
package com.zaldetec.very.wallet.usersetting;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class QuickPayWebViewClient extends WebViewClient {
    final QuickPayBindActivity activity;

    QuickPayWebViewClient(QuickPayBindActivity quickPayBindActivity) {
        activity = quickPayBindActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String request) {
        view.loadUrl(request);
        // Returning true after loadUrl tells the WebView the link is handled here, so no outside
        // browser opens.
        return true;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslerrorhandler, SslError sslerror) {
        sslerrorhandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        // With both checks, a finish with no dialog or with a hidden one does nothing.
        if (activity.progressDialog4 != null && activity.progressDialog4.isShowing()) {
            activity.progressDialog4.dismiss();
        }
    }
}
