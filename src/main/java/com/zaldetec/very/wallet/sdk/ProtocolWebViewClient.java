/*
 * Drives the web view on the quick-pay bind screen. It dismisses the loading dialog when a page
 * finishes, cancels loading on any SSL error, and loads navigated URLs in the same view instead of
 * handing them off.
 */
package com.zaldetec.very.wallet.sdk;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {
	final SDKQuickPayBindActivity activity;

	ProtocolWebViewClient(SDKQuickPayBindActivity sdkQuickPayBindActivity) {
		activity = sdkQuickPayBindActivity;
	}

	public void onPageFinished(WebView webview, String s) {
		
		super.onPageFinished(webview, s);
		// Dismissing only a non-null dialog that is still showing lets later page finishes pass
		// without effect.
		if (activity.progressDialog2 != null && activity.progressDialog2.isShowing())
			activity.progressDialog2.dismiss();
	}

	public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
		
		sslerrorhandler.cancel();
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		
		webview.loadUrl(s);
		return true;
	}
}
