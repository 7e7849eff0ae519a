/*
 * Shows the train ticket site in a WebView with JavaScript enabled and a loading dialog shown as
 * the page opens, and lets the back key step back through the page history.
 */
package com.zaldetec.very.wallet.ticket;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;

public class TrainActivity extends BaseActivity {
	WebView webView;
	ProgressDialog loadingDialog;
	private String repairUrl = "http://m.tieyou.com/jy/index.php?param=/default/home.html?utm_source=examplepartner ";

	public static void launch(Context context) {
		context.startActivity(new Intent(context, TrainActivity.class));
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_alipay_recharge);

		webView = (WebView) findViewById(R.id.webview);
		loadingDialog = DialogHelper.showProgressDialog(currentActivity,"正在加载...");
		setTitleText("火车票");
		hideTitleView();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(repairUrl);
		loadingDialog.show();
		// A WebViewClient keeps link navigation inside this WebView instead of handing it to an
		// outside browser.
		webView.setWebViewClient(new TrainWebViewClient(this));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to the previous page while one exists; only at the first page does it fall
		// through to the superclass handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
		  if(webView.canGoBack()){
		   webView.goBack();
		   return true;
		  }
		}
		return super.onKeyDown(keyCode, event);
	}
}
