/*
 * Keeps navigation of the pay page inside its own WebView and refuses pages with certificate
 * errors.
 */
package com.zaldetec.very.wallet.tuan;

import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PayWebViewClient extends WebViewClient {
	
	final TuanPayActivity activity;
	
	PayWebViewClient(TuanPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling stops the load instead of continuing past the certificate error.
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.contains("http")) {
			view.loadUrl(url);
			Log.e("TuanPay", "url2-" + url);
		} 
		// Returning true for every URL means links without http in them are dropped rather than
		// opened elsewhere.
		return true;
	}

}
