/*
 * Requests an SMS verification code for the register screen's phone number. It starts the button's
 * countdown, signs the phone number and template id into a single gcdata value, and sends that
 * with request code 2003. The reply goes to the activity's handler.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Activity;
import android.view.View;

import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

class RequestVerifyCodeClickListener implements View.OnClickListener {
	final SDKRegisterActivity activity;

	RequestVerifyCodeClickListener(SDKRegisterActivity sdkregisteractivity) {
		activity = sdkregisteractivity;
	}

	public void onClick(View v) {
		
		activity.validateButton.startCountdown();
		
		Activity currentActivity = SDKRegisterActivity.currentActivity;
		HandlerCallback handler = new HandlerCallback(activity.handler);
		String phone = activity.phone;
		
		// requestParams is a static map that is replaced on every click, so it holds only gcdata
		// for this request.
		SdkRequests.requestParams = new HashMap<String, String>(); // 请求参数
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("telephone", phone); // 手机号

		params.put("template", "7"); // 短信模版

		String gcdata = SignedQueryBuilder.buildSignedQuery(params);
		SdkRequests.requestParams.put("gcdata", gcdata);
		
		LoginRequestAlt.request(currentActivity,
				"https://api.example/sdk/verify/",
				handler, 2003, SdkRequests.requestParams, true);

	}
}
