/*
 * Opens the URL passed in the payUrl extra inside a WebView with JavaScript enabled, under a
 * visible title bar with a back button. PayWebViewClient keeps later link loads in this WebView.
 * The hardware back key steps back through the page history before leaving the screen.
 */
package com.zaldetec.very.wallet.tuan;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class TuanPayActivity extends BaseActivity {
	
	WebView webView;
	RelativeLayout titleBar;
	ImageView backButton;
	String payUrl;
	
	/**
	 * Created on the main thread along with the activity, so PayHandler messages are handled
	 * there.
	 */
	private Handler handler = new PayHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.web_tuan_layout);
		payUrl = getIntent().getStringExtra("payUrl");
		Log.e("TuanPay","URL-"+payUrl);
		backButton = (ImageView) findViewById(R.id.left);
		titleBar = (RelativeLayout) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.webview);
		titleBar.setVisibility(View.VISIBLE);
		setTitleText("团购");
		hideRightButton();
		hideTitleView();
		WebSettings webSettings = webView.getSettings();   
		webSettings.setJavaScriptEnabled(true);
		webView.loadUrl(payUrl);
		webView.setWebViewClient(new PayWebViewClient(this));
		backButton.setOnClickListener(new PayBackClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has no earlier page, the key falls through to the default behaviour.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
