/*
 * Keeps link navigation inside the train WebView and closes the activity's loading dialog when a
 * page finishes loading.
 */
package com.zaldetec.very.wallet.ticket;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 在本 webview 内加载页面，加载完成后关闭加载框
final class TrainWebViewClient extends WebViewClient {

	final TrainActivity activity;

	TrainWebViewClient(TrainActivity trainactivity) {
		super();
		activity = trainactivity;
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		// Checking both null and isShowing means a later page finish, or one with no dialog, does
		// nothing.
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
	}

	// 跳转页面
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		webview.loadUrl(s);
		return true;
	}
}
