/*
 * Opens the page given by the "BindUrl" intent extra in an in-app WebView with JavaScript enabled,
 * under the quick-pay title. A progress dialog is shown as loading starts, and
 * QuickPayWebViewClient is given this activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;

public class QuickPayBindActivity extends BaseActivity {
	WebView webView;
	ProgressDialog progressDialog4;
	String bindUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.quickpay_bind_layout);
		// 初始化webview
		bindUrl = getIntent().getStringExtra("BindUrl");
		webView = (WebView) findViewById(R.id.webview);
		progressDialog4 = DialogHelper.showProgressDialog(currentActivity,"正在加载...");
		
		setTitleText("快捷支付");
		hideRightButton();
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(bindUrl);
		progressDialog4.show();
		webView.setWebViewClient(new QuickPayWebViewClient(this));
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history and leaves the screen only when there is
		// no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
