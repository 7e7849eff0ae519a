/*
 * Watches navigation inside the recharge web page and ends the hosting activity when the page
 * reaches the activity's failUrl or successUrl, reporting the outcome through setResult with a
 * boolean "success" extra.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AlipayRechargeWebViewClient extends WebViewClient {

    final AlipayRechargeActivity activity;

    AlipayRechargeWebViewClient(AlipayRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each URL is loaded into the same view before it is compared, and returning true tells
        // the WebView the app has handled it. A URL matching neither field just keeps loading.
        view.loadUrl(url);
        // pageLoaded doubles as the outcome flag here: false on the fail URL, true on the success
        // URL. Both cases use result code 99.
        if (url.equals(activity.failUrl)) {
            activity.showToast("充值失败");
            activity.pageLoaded = false;
            Intent intent = new Intent();
            intent.putExtra("success", activity.pageLoaded);
            activity.setResult(99, intent);
            activity.finish();
        } else if (url.equals(activity.successUrl)) {
            activity.showToast("充值成功");
            activity.pageLoaded = true;
            Intent intent = new Intent();
            intent.putExtra("success", activity.pageLoaded);
            activity.setResult(99, intent);
            activity.finish();
        }
        return true;
    }
}
