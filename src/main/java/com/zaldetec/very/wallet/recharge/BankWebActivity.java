/*
 * Shows a web page whose address comes from the intent extra Url, with JavaScript on and a
 * BankWebViewClient bound to this activity.
 */
package com.zaldetec.very.wallet.recharge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class BankWebActivity extends BaseActivity {

    WebView webView;
    String url;
    String bankBackUrl = "http://callback.example/bank_back";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_alipay_recharge);

        url = getIntent().getStringExtra("Url");
        webView = (WebView) findViewById(R.id.webview);
        setTitleText("快捷支付");
        hideRightButton();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new BankWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through the page history first and only leaves the screen when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
