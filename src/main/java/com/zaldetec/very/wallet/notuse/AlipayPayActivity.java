/*
 * Shows a payment page in a WebView. onCreate loads the address from the "payUrl" intent extra
 * with JavaScript enabled and hands navigation to AlipayWebViewClient. onKeyDown steps the back
 * key through the page history before it leaves the screen.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class AlipayPayActivity extends BaseActivity{
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_alipay_recharge);

        payUrl = getIntent().getStringExtra("payUrl");
        webView = (WebView)findViewById(R.id.webview);

        //标题
        setTitleText("支付宝支付");
        //隐藏“更多”按钮
        hideRightButton();
        //加载支付url
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(payUrl);
        webView.setWebViewClient(new AlipayWebViewClient(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval;
        // Back is consumed only while the WebView has history. On the first page it goes to the
        // base class, which may close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            retval = true;
        } else {
            retval = super.onKeyDown(keyCode, event);
        }
        return retval;
    }//end of onKeyDown

    WebView webView;
    String payUrl;
}
