/*
 * Keeps navigation inside the same WebView: every URL the page navigates to is loaded with
 * loadUrl, and returning true tells the WebView the request was handled.
 */
package com.zaldetec.very.wallet.notuse;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Webview Client
 */
final class AlipayWebViewClient extends WebViewClient {
	final AlipayPayActivity activity;

	AlipayWebViewClient(AlipayPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(
			WebView webview, String url) {
		webview.loadUrl(url);
		return true;
	}

}
