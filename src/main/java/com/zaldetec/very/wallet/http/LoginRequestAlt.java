/*
 * Same flow as LoginRequest.request, but it submits a PlainHttpTask, so parameters go as ordinary
 * form fields without the encryption layer.
 */
package com.zaldetec.very.wallet.http;

import android.content.Context;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.NetworkUtil;
import com.zaldetec.very.wallet.util.ThreadPool;

import java.util.Map;

public final class LoginRequestAlt {
	static String TAG = LoginRequest.class.getSimpleName();

	public static void request(final Context context, String url,
			final ResponseCallback callback, final int requestCode,
			final Map params, boolean showDialog) {

		StringBuffer requestUrl = new StringBuffer();
		if (url != null) {
			requestUrl.append(url);
		} else {
			requestUrl.append("http://gamecenter.example/user/index/login/");
			
		}

		if (!NetworkUtil.isNetworkAvailable(context)) {
			callback.onResponse(null, requestCode);
			
			((BaseActivity)context).showNetworkDialog();
			return;
		}

		// showLoading here is undone by the task's HideProgressHandler message after the callback;
		// both depend on the same showDialog flag.
		if (showDialog) {
			BaseActivity.showLoading();
		}

		PlainHttpTask task = new PlainHttpTask(params, context, callback,
				requestUrl.toString(), showDialog, requestCode);
		ThreadPool.execute(task);

	}
}
