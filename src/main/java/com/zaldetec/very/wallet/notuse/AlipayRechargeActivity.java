/*
 * Opens a recharge page in a WebView. onCreate builds the page address from the "order_fee" intent
 * extra and the stored "user_uuid" preference, then loads it with JavaScript enabled. Navigation
 * goes to AlipayRechargeWebViewClient, and onKeyDown routes the back key through the page history
 * before the base class sees it.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class AlipayRechargeActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_alipay_recharge);

        //取得充值金额
        orderFee = getIntent().getStringExtra("order_fee");
        //获得用户uuid
        userUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        //拼出充值url
        rechargeUrl ="http://pay.example/alipay/alipayapi.php?" + 
        		"uuid=" + userUuid + "&order_fee=" + orderFee + "&type=" + "4";
        webView = (WebView)findViewById(R.id.webview);
        //标题
        setTitleText("充值");
        //隐藏“更多”按钮
        hideRightButton();
        //加载充值url
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(rechargeUrl);
        webView.setWebViewClient(new AlipayRechargeWebViewClient(this));
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retval;
        // While the page has history, back goes to the previous page and returns true. Otherwise
        // the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            retval = true;
        } else {
            retval = super.onKeyDown(keyCode, event);
        }
        return retval;
    }//end of onKeyDown

    WebView webView;
    boolean pageLoaded = false;
    String successUrl = "http://pay.example/alipay/success.html";
    String failUrl = "http://pay.example/alipay/lose.html";
    String orderFee;
    String rechargeUrl;
    private String userUuid;
}
