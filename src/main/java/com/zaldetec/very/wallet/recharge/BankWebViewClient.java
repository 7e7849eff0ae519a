/*
 * WebView client that keeps every navigation inside the WebView and closes the bank page once the
 * bank redirects to the activity's bankBackUrl.
 */
package com.zaldetec.very.wallet.recharge;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BankWebViewClient extends WebViewClient {
	// 父Activity
	final BankWebActivity activity;

	BankWebViewClient(BankWebActivity activity) {
		this.activity=activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		Log.e("dev", "url" + url);
		// 银行返回支付成功
		if (url.startsWith(activity.bankBackUrl)){
			activity.showToast("支付成功，关闭当前页面");
			activity.finish();
		}
		// Returning true marks the URL as handled here, because loadUrl above has already started
		// loading it.
		return true;
	}
}
