/*
 * Shows a service agreement in a WebView. The type extra given to start is sent, signed, together
 * with print_type html, and the reply to request 1088 is handled by ProtocolHandler.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

public class SDKProtocolActivity extends BaseActivity {
	WebView webView;// 服务协议的webview

	private Handler handler = new ProtocolHandler(this);

	private String type;

	public static void start(Context paramContext, String paramString) {
		Intent localIntent = new Intent(paramContext,
				SDKProtocolActivity.class);
		localIntent.putExtra("type", paramString);
		paramContext.startActivity(localIntent);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContentLayout(R.layout.protocol_detail_layout);
		this.type = this.getIntent().getStringExtra("type");
		this.webView = (WebView) this.findViewById(R.id.protocol_detail_wv);
		this.hideRightButton();
		this.setTitleText("服务协议");
		this.gestureDisabled = true;
		HandlerCallback localResultHandler =  new HandlerCallback(this.handler);

		String type = this.type;
		// SdkRequests.requestParams is a shared static map, and it is replaced here, so anything
		// an earlier screen put in it is dropped before gcdata is added.
		SdkRequests.requestParams = new HashMap();
		HashMap params = new HashMap();
		params.put("type", type);
		params.put("print_type", "html");
		// Both fields go into one signed query string, which is sent as the gcdata parameter.
		String parameters = SignedQueryBuilder.buildSignedQuery(params);
		SdkRequests.requestParams.put("gcdata", parameters);
		LoginRequestAlt.request(this, "http://pay-api.example/service/info/accord/",
				 localResultHandler,
				1088,  SdkRequests.requestParams, true);
	}
}
