/*
 * Loads a quick-pay binding page from the BindUrl extra in a WebView, with JavaScript on and a
 * loading dialog. The type extra decides the title-bar buttons: 0 hides the right button, any
 * other value turns it into a 完成 text button, and 1 also gives the back button its own listener.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;

public class SDKQuickPayBindActivity  extends BaseActivity{

	WebView webView;
	String type = "0";
	Handler handler = new QuickPayBindHandler(this);
	ProgressDialog progressDialog2;
	String bindUrl;// 绑定的网址
	String bankNo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContentLayout(R.layout.quickpay_bind_layout);
		bindUrl = getIntent().getStringExtra("BindUrl");
		type = getIntent().getStringExtra("type");
		bankNo = getIntent().getStringExtra("bankno");
		webView = (WebView) findViewById(R.id.webview);
		progressDialog2 = DialogHelper.showProgressDialog(currentActivity,
				"正在加载...");
		setTitleText("快捷支付");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(bindUrl);
		progressDialog2.show();
		// type comes from the intent, so callers must pass it, or equals is called on null.
		if (type.equals("0")) {
			this.hideRightButton();
		} else {
			getRightButton().setBackground(null);
			getRightButton().setText("完成");
		}
		getRightButton().setOnClickListener(new QuickPayBindClickListener(this));
		webView.setWebViewClient(new ProtocolWebViewClient(this));
		this.gestureDisabled = true;

		if (type.equals("1")) {
			getLeftImageButton().setOnClickListener(new QuickPayBindBackClickListener(this));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the page history first and falls through to the default handling only when
		// there is no page to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
