/*
 * Shows a service agreement in a WebView. start passes the agreement kind as the "type" extra, and
 * onCreate reads it and asks the server for that agreement as HTML with request code 1088. The
 * reply goes to ProtocolResultCallback.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

public class ProtocolActivity extends BaseActivity {

	/**
	 * 协议类型
	 */
	private String protocolType;

	String url;
	String title;
	WebView webView;

	Handler handler = new ProtocolHandler(this);
	private ResponseCallback responseListener = new ProtocolResultCallback(this);

	public static void start(Context ctx, String type) {
		Intent intent = new Intent(ctx, ProtocolActivity.class);
		intent.putExtra("type", type);
		ctx.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.protocol_detail_layout);
		// A missing extra leaves protocolType null, and that null still goes into the signed
		// query.
		protocolType = getIntent().getStringExtra("type");
		webView = (WebView) findViewById(R.id.protocol_detail_wv);
		hideRightButton();
		setTitleText("服务协议");

		HashMap params = new HashMap();
		HashMap urlmap = new HashMap();
		urlmap.put("type", protocolType);
		urlmap.put("print_type", "html");
		// gcdata is the only form field; unlike the personal-center queries, there is no meng_data
		// or time.
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(urlmap));

		LoginRequestAlt.request(currentActivity, "https://api.example/service/info/accord/", responseListener, 1088, params, true);

	}
}
